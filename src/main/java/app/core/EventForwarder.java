/*
 * Passes each event received from the event bus straight to the target sink's dispatch method.
 */
package app.core;

public final class EventForwarder implements EventBus.EventCallback {
    public final EventSink target;

    public EventForwarder(EventSink target) {
        this.target = target;
    }

    @Override
    public final void onEvent(Event event) {
        target.dispatch(event);
    }
}
