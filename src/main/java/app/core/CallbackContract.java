/*
 * Declares an interface adding nothing to CallbackRegistry.Callback.
 */
package app.core;

public interface CallbackContract extends CallbackRegistry.Callback {

}
