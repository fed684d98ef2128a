// Stand-in for the ad SDK's factory under another name: a Provider.
package app.core;

public interface Factory<T> extends Provider<T> {
}
