// Stand-in for Dagger's DoubleCheck: reads its source once and keeps the value.
package app.core;

public class DoubleCheckProvider<T> implements LazySource<T> {
    private Provider<T> source;
    private T value;

    public DoubleCheckProvider(Provider<T> source) {
        this.source = source;
    }

    @Override
    public synchronized T obtain() {
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }
}
