package app.core;

/**
 * Names the callback type that CallbackContract extends.
 */
public interface CallbackRegistry {
    interface Callback {
    }
}
