// Stand-in for the ad SDK's video emitter factory: each get() builds a new one from its inputs.
package app.core;

public class VideoEmitterFactory extends BuildFactory<VideoEmitter> {
    public VideoEmitterFactory(Object... inputs) {
        super(VideoEmitter::new, inputs);
    }
}
