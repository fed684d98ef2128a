// Stand-in for the ad SDK's lifecycle listener-entry factory.
package app.core;

public class LifecycleListenerFactory extends EntryFactory<LifecycleListener> {
    public LifecycleListenerFactory(Object listener, Object executor) {
        super(listener, executor);
    }
}
