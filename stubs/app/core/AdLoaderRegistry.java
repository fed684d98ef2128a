// Stand-in for the ad SDK's registry of ad loaders.
package app.core;

public interface AdLoaderRegistry<AdT> {
    AdLoader<AdT> getLoader(int variantId, String key);
}
