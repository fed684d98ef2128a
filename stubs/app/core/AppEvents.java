// Stand-in for the ad SDK's app events: their listener.
package app.core;

public interface AppEvents {
    interface Listener {
    }
}
