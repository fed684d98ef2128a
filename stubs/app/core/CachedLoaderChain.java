// Stand-in for the ad SDK's loader-chain link: keeps the value it loaded.
package app.core;

public class CachedLoaderChain<T> extends LoaderChain<T> {
    public T value;

    public CachedLoaderChain(LoaderChain<T> fallback) {
        super(fallback);
    }
}
