/*
 * A Factory whose get() builds a new DataRepository from five providers, asking each one for its
 * value at that moment rather than at construction, in the order config source, local store,
 * executor, listener owner, network client. The static create method does the same as calling the
 * constructor.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ComponentFactory implements Factory {
    /**
     * The providers themselves are kept, so each get() call pulls its own values. The constructor
     * only stores the references and checks nothing.
     */
    public final Provider<ConfigSource> configProvider;
    public final Provider<LocalStore> storeProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<ListenerOwner> listenerOwnerProvider;
    public final Provider<NetworkClient> networkClientProvider;

    public ComponentFactory(Provider<ConfigSource> configSourceProvider, Provider<LocalStore> localStoreProvider, Provider<Executor> executorProvider, Provider<ListenerOwner> listenerOwnerProvider, Provider<NetworkClient> networkClientProvider) {
        this.configProvider = configSourceProvider;
        this.storeProvider = localStoreProvider;
        this.executorProvider = executorProvider;
        this.listenerOwnerProvider = listenerOwnerProvider;
        this.networkClientProvider = networkClientProvider;
    }

    public static ComponentFactory create(Provider<ConfigSource> configSourceProvider, Provider<LocalStore> localStoreProvider, Provider<Executor> executorProvider, Provider<ListenerOwner> listenerOwnerProvider, Provider<NetworkClient> networkClientProvider) {
        return new ComponentFactory(configSourceProvider, localStoreProvider, executorProvider, listenerOwnerProvider, networkClientProvider);
    }

    @Override
    public final Object get() {
        return new DataRepository(this.configProvider.get(), this.storeProvider.get(), this.executorProvider.get(), this.listenerOwnerProvider.get(), this.networkClientProvider.get());
    }
}
