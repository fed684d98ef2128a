// Stand-in for the ad SDK's video event emitter.
package app.core;

public class VideoEmitter extends Emitter<VideoListener> {
    public VideoEmitter(Object... parts) {
        super(parts);
    }
}
