// Stand-in for the ad SDK's video tracker: holds the parts it was built with.
package app.core;

public class VideoTracker extends Built implements VideoListener {
    public VideoTracker(Object... parts) {
        super(parts);
    }
}
