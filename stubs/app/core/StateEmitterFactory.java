// Stand-in for the ad SDK's state emitter factory: each get() builds a new one from its inputs.
package app.core;

public class StateEmitterFactory extends BuildFactory<StateEmitter> {
    public StateEmitterFactory(Object... inputs) {
        super(StateEmitter::new, inputs);
    }
}
