// Stand-in for the ad SDK's view asset binder: holds the parts it was built with.
package app.core;

public class ViewAssetBinder extends Built {
    public ViewAssetBinder(Object... parts) {
        super(parts);
    }
}
