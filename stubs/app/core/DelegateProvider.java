// Stand-in for Dagger's DelegateFactory: a provider whose source is put in after it is handed on.
package app.core;

public final class DelegateProvider<T> implements Provider<T> {
    private Provider<T> delegate;

    @Override
    public T get() {
        return delegate.get();
    }

    public static <T> void setDelegate(Provider<T> holder, Provider<T> delegate) {
        ((DelegateProvider<T>) holder).delegate = delegate;
    }
}
