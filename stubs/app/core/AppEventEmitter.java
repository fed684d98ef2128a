// Stand-in for the ad SDK's app-event emitter.
package app.core;

public class AppEventEmitter extends Emitter<AppEvents.Listener> {
    public AppEventEmitter(Object... parts) {
        super(parts);
    }
}
