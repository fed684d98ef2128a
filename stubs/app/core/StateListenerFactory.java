// Stand-in for the ad SDK's state listener-entry factory: the monitor, told on the event module's executor.
package app.core;

public class StateListenerFactory extends EntryFactory<StateListener> {
    public StateListenerFactory(EventBusModule module, Object monitor) {
        super(monitor, module.executor);
    }
}
