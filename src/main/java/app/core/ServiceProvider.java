/*
 * A Factory whose get() asks sourceProvider for a Service on each call and wraps it in a new
 * ServiceWrapper.
 */
package app.core;

public final class ServiceProvider implements Factory {
    public final Provider<Service> sourceProvider;

    public ServiceProvider(Provider<Service> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        return new ServiceWrapper(sourceProvider.get());
    }
}
