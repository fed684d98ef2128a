// Stand-in for the ad SDK's app-event listener-entry factory.
package app.core;

public class AppEventListenerFactory extends EntryFactory<AppEvents.Listener> {
    public AppEventListenerFactory(EventModule module, Object dispatcher, Object executor) {
        super(dispatcher, executor);
    }
}
