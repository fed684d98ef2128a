// Stand-in for the ad SDK's app event dispatcher: holds the parts it was built with.
package app.core;

public class AppEventDispatcher extends Built implements AppEvents.Listener {
    public AppEventDispatcher(Object... parts) {
        super(parts);
    }
}
