package app.core;

/**
 * Names the callbacks type a client takes (see ListenerHolder).
 */
public interface ClientBase {
    interface Callbacks {
    }
}
