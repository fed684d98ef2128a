// Stand-in for the ad SDK's app event emitter factory: each get() builds a new one from its inputs.
package app.core;

public class AppEventEmitterFactory extends BuildFactory<AppEventEmitter> {
    public AppEventEmitterFactory(Object... inputs) {
        super(AppEventEmitter::new, inputs);
    }
}
