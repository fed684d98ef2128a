// Stand-in for the ad SDK's impression emitter factory: each get() builds a new one from its inputs.
package app.core;

public class ImpressionEmitterFactory extends BuildFactory<ImpressionEmitter> {
    public ImpressionEmitterFactory(Object... inputs) {
        super(ImpressionEmitter::new, inputs);
    }
}
