// Stand-in for the ad SDK's (Dagger's) provider: hands out a value with get().
package app.core;

public interface Provider<T> {
    T get();
}
