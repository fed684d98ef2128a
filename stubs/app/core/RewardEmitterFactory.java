// Stand-in for the ad SDK's reward emitter factory: each get() builds a new one from its inputs.
package app.core;

public class RewardEmitterFactory extends BuildFactory<RewardEmitter> {
    public RewardEmitterFactory(Object... inputs) {
        super(RewardEmitter::new, inputs);
    }
}
