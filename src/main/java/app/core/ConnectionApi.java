package app.core;

/**
 * Names the connection listener type that ListenerHolder carries.
 */
public interface ConnectionApi {
    interface Listener {
    }
}
