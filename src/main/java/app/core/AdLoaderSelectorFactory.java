package app.core;

public final class AdLoaderSelectorFactory implements ObjectFactory {
    public final ValueProvider<Boolean> flagProvider;
    public final ValueProvider<DirectAdLoader> firstProvider;
    public final ValueProvider<CompositeAdLoader<LoadedAd, AdAdapter, AdCallback>> secondProvider;

    public AdLoaderSelectorFactory(ValueProvider<Boolean> flagProvider, ValueProvider<DirectAdLoader> firstProvider, ValueProvider<CompositeAdLoader<LoadedAd, AdAdapter, AdCallback>> secondProvider) {
        this.flagProvider = flagProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Both loaders are fetched before the flag is applied, so both providers run on every
        // call. True picks the direct loader, false the composite one.
        boolean useFirst = this.flagProvider.get().booleanValue();
        Object loader = this.firstProvider.get();
        CompositeAdLoader<LoadedAd, AdAdapter, AdCallback> compositeLoader = this.secondProvider.get();
        if (!useFirst) {
            loader = compositeLoader;
        }
        ProvisionChecks.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return (AdLoader) loader;
    }
}
