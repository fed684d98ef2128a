/*
 * Picks the ad loader to hand out, using a boolean provider to choose between a direct loader and
 * a composite loader that each come from their own provider. Each get call asks all three
 * providers, then returns the chosen loader after a null check.
 */
package app.core;

public final class AdLoaderSelectorFactory implements ObjectFactory {
    public final ValueProvider<Boolean> useDirectLoaderProvider;
    public final ValueProvider<DirectAdLoader> directLoaderProvider;
    public final ValueProvider<CompositeAdLoader<LoadedAd, AdAdapter, AdCallback>> compositeLoaderProvider;

    public AdLoaderSelectorFactory(ValueProvider<Boolean> useDirectLoaderProvider, ValueProvider<DirectAdLoader> directLoaderProvider, ValueProvider<CompositeAdLoader<LoadedAd, AdAdapter, AdCallback>> compositeLoaderProvider) {
        this.useDirectLoaderProvider = useDirectLoaderProvider;
        this.directLoaderProvider = directLoaderProvider;
        this.compositeLoaderProvider = compositeLoaderProvider;
    }

    @Override
    public final Object get() {
        // The flag is unboxed, so its provider must not return null. Both loaders are obtained on
        // every call, and only one of them is kept.
        boolean useDirectLoader = this.useDirectLoaderProvider.get().booleanValue();
        Object loader = this.directLoaderProvider.get();
        CompositeAdLoader<LoadedAd, AdAdapter, AdCallback> compositeLoader = this.compositeLoaderProvider.get();
        if (!useDirectLoader) {
            loader = compositeLoader;
        }
        ProvisionChecks.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return (AdLoader) loader;
    }
}
