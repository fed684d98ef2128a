// Stand-in for the ad SDK's lazy source: a Provider whose value is read with obtain().
package app.core;

public interface LazySource<T> extends Provider<T> {
    T obtain();

    @Override
    default T get() {
        return obtain();
    }
}
