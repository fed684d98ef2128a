// Stand-in for the ad SDK's load listener-entry factory.
package app.core;

public class LoadListenerFactory extends EntryFactory<LoadListener> {
    public LoadListenerFactory(Object listener, Object executor) {
        super(listener, executor);
    }
}
