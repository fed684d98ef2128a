// Stand-in for the ad SDK's image source: holds the parts it was built with.
package app.core;

public class ImageSource extends Built {
    public ImageSource(Object... parts) {
        super(parts);
    }
}
