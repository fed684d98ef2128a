/*
 * Holds one ConnectionApi listener, fixed at construction, as a ClientBase callback object.
 */
package app.core;

public final class ListenerHolder implements ClientBase.Callbacks {
    public final ConnectionApi.Listener listener;

    public ListenerHolder(ConnectionApi.Listener listener) {
        this.listener = listener;
    }
}
