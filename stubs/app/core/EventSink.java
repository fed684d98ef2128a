// Stand-in for the ad SDK's event sink.
package app.core;

public interface EventSink {
    void dispatch(Event event);
}
