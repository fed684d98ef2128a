// Stand-in for the ad SDK's image asset binder: holds the parts it was built with.
package app.core;

public class ImageAssetBinder extends Built {
    public ImageAssetBinder(Object... parts) {
        super(parts);
    }
}
