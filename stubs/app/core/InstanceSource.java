// Stand-in for Dagger's InstanceFactory: hands out the one instance it was given.
package app.core;

public final class InstanceSource<T> implements LazySource<T> {
    private final T instance;

    public InstanceSource(T instance) {
        this.instance = instance;
    }

    @Override
    public T obtain() {
        return instance;
    }
}
