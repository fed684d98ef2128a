// Stand-in for the ad SDK's message listener: an event with its headers.
package app.core;

import java.util.Map;

public interface EventListener<T> {
    void onEvent(T event, Map<String, String> headers);
}
