// Stand-in for the ad SDK's view registry cache: holds the parts it was built with.
package app.core;

public class ViewRegistryCache extends Built {
    public ViewRegistryCache(Object... parts) {
        super(parts);
    }
}
