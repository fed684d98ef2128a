// Stand-in for the ad SDK's video source factory: each get() builds a new one from its inputs.
package app.core;

public class VideoSourceFactory extends BuildFactory<VideoSource> {
    public VideoSourceFactory(Object... inputs) {
        super(VideoSource::new, inputs);
    }
}
