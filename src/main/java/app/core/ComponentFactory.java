package app.core;

import java.util.concurrent.Executor;

/**
 * Builds a new DataRepository on every get(), taking a fresh value from each provider; no instance
 * is cached.
 */
public final class ComponentFactory implements Factory {
    public final Provider2<ConfigSource> configProvider;
    public final Provider2<LocalStore> storeProvider;
    public final Provider2<Executor> executorProvider;
    public final Provider2<ListenerOwner> queueProvider;
    public final Provider2<NetworkClient> serviceProvider;

    public ComponentFactory(Provider2<ConfigSource> configSourceProvider2, Provider2<LocalStore> localStoreProvider2, Provider2<Executor> executorProvider2, Provider2<ListenerOwner> listenerOwnerProvider2, Provider2<NetworkClient> networkClientProvider2) {
        this.configProvider = configSourceProvider2;
        this.storeProvider = localStoreProvider2;
        this.executorProvider = executorProvider2;
        this.queueProvider = listenerOwnerProvider2;
        this.serviceProvider = networkClientProvider2;
    }

    /**
     * Static form of the constructor, taking the same providers in the same order.
     */
    public static ComponentFactory create(Provider2<ConfigSource> configSourceProvider2, Provider2<LocalStore> localStoreProvider2, Provider2<Executor> executorProvider2, Provider2<ListenerOwner> listenerOwnerProvider2, Provider2<NetworkClient> networkClientProvider2) {
        return new ComponentFactory(configSourceProvider2, localStoreProvider2, executorProvider2, listenerOwnerProvider2, networkClientProvider2);
    }

    @Override
    public final Object get() {
        // Arguments follow DataRepository's constructor order: config, store, executor, listener
        // owner, then network client.
        return new DataRepository(this.configProvider.get(), this.storeProvider.get(), this.executorProvider.get(), this.queueProvider.get(), this.serviceProvider.get());
    }
}
