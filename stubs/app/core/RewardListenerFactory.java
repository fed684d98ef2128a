// Stand-in for the ad SDK's reward listener-entry factory.
package app.core;

public class RewardListenerFactory extends EntryFactory<RewardListener> {
    public RewardListenerFactory(Object listener, Object executor) {
        super(listener, executor);
    }
}
