// Stand-in for the ad SDK's click emitter factory: each get() builds a new one from its inputs.
package app.core;

public class ClickEmitterFactory extends BuildFactory<ClickEmitter> {
    public ClickEmitterFactory(Object... inputs) {
        super(ClickEmitter::new, inputs);
    }
}
