// Stand-in for the ad SDK's view registry: holds the parts it was built with.
package app.core;

public class ViewRegistry extends Built {
    public ViewRegistry(Object... parts) {
        super(parts);
    }
}
