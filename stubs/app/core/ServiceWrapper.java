// Stand-in for the ad SDK's service wrapper: holds the parts it was built with.
package app.core;

public class ServiceWrapper extends Built {
    public ServiceWrapper(Object... parts) {
        super(parts);
    }
}
