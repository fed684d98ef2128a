// Stand-in for the ad SDK's video tracker factory: each get() builds a new one from its inputs.
package app.core;

public class VideoTrackerFactory extends BuildFactory<VideoTracker> {
    public VideoTrackerFactory(Object... inputs) {
        super(VideoTracker::new, inputs);
    }
}
