// Stand-in for the ad SDK's media asset binder: holds the parts it was built with.
package app.core;

public class MediaAssetBinder extends Built {
    public MediaAssetBinder(Object... parts) {
        super(parts);
    }
}
