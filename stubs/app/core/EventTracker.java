// Stand-in for the ad SDK's event tracker: the listener its events go to.
package app.core;

public class EventTracker {
    public Listener listener;

    public interface Listener {
        void onEvent();
    }
}
