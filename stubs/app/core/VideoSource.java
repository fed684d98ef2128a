// Stand-in for the ad SDK's video source: holds the parts it was built with.
package app.core;

public class VideoSource extends Built {
    public VideoSource(Object... parts) {
        super(parts);
    }
}
