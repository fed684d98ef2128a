// Stand-in for the ad SDK's provider under another name: a Provider.
package app.core;

public interface Provider2<T> extends Provider<T> {
}
