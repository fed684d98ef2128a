// Stand-in for the ad SDK's provider (obfuscated name) under another name: a Provider.
package app.core;

public interface rt2<T> extends Provider<T> {
}
