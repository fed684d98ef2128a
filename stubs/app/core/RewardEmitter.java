// Stand-in for the ad SDK's reward event emitter.
package app.core;

public class RewardEmitter extends Emitter<RewardListener> {
    public RewardEmitter(Object... parts) {
        super(parts);
    }
}
