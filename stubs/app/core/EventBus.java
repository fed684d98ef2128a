// Stand-in for the ad SDK's event bus: the callback its events go to.
package app.core;

public interface EventBus {
    interface EventCallback {
        void onEvent(Event event);
    }
}
