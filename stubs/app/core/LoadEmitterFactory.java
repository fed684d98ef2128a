// Stand-in for the ad SDK's load emitter factory: each get() builds a new one from its inputs.
package app.core;

public class LoadEmitterFactory extends BuildFactory<LoadEmitter> {
    public LoadEmitterFactory(Object... inputs) {
        super(LoadEmitter::new, inputs);
    }
}
