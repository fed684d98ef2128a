/*
 * Resolves a value once and caches it: load returns the cached value, or else asks the fallback
 * chain (or the loader at the chain's end) and stores the answer. It casts itself to
 * CachedLoaderChain.
 */
package app.core;

import android.content.Context;

public abstract class LoaderChain<T> {

    public final LoaderChain<T> fallback;

    public LoaderChain(LoaderChain<T> fallback) {
        this.fallback = fallback;
    }

    public final synchronized T load(Context context, ContextLoader<T> loader) {
        Object t = ((CachedLoaderChain) this).value;
        if (t == null) {
            t = fallback != null ? fallback.load(context, loader) : loader.load(context);
            // A null result throws NullPointerException and caches nothing, so the next call tries
            // again.
            if (t == null) {
                throw new NullPointerException();
            }
            ((CachedLoaderChain) this).value = t;
        }
        return (T) t;
    }
}
