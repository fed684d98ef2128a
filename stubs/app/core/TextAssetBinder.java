// Stand-in for the ad SDK's text asset binder: holds the parts it was built with.
package app.core;

public class TextAssetBinder extends Built {
    public TextAssetBinder(Object... parts) {
        super(parts);
    }
}
