// Stand-in for the ad SDK's lifecycle emitter factory: each get() builds a new one from its inputs.
package app.core;

public class LifecycleEmitterFactory extends BuildFactory<LifecycleEmitter> {
    public LifecycleEmitterFactory(Object... inputs) {
        super(LifecycleEmitter::new, inputs);
    }
}
