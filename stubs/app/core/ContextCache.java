// Stand-in for the ad SDK's context cache: holds the parts it was built with.
package app.core;

public class ContextCache extends Built {
    public ContextCache(Object... parts) {
        super(parts);
    }
}
