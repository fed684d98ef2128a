/*
 * Looks up an ad loader by string key and ignores variantId; a key that is not in the map gives
 * null.
 */
package app.core;

import java.util.Map;

public final class MapAdLoaderRegistry<AdT> implements AdLoaderRegistry<AdT> {
    public final Map<String, AdLoader<AdT>> adsByKey;

    public MapAdLoaderRegistry(Map<String, AdLoader<AdT>> adsByKey) {
        this.adsByKey = adsByKey;
    }

    @Override
    public final AdLoader<AdT> getLoader(int variantId, String key) {
        return this.adsByKey.get(key);
    }
}
