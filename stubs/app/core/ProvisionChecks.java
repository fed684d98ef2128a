// Stand-in for Dagger's Preconditions and DoubleCheck as the ad SDK names them.
package app.core;

public final class ProvisionChecks {
    public static <T> T checkNotNull(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }

    /** Reads the source once, on the first obtain(), and keeps its value. */
    public static <T> LazySource<T> wrap(Provider<T> source) {
        return new DoubleCheckProvider<>(source);
    }
}
