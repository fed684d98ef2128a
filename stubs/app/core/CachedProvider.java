// Stand-in for Dagger's DoubleCheck.provider: a provider that builds once.
package app.core;

public final class CachedProvider {
    public static <T> Provider<T> of(Provider<T> source) {
        return new DoubleCheckProvider<>(source);
    }
}
