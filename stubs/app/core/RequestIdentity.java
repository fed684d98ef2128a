// Stand-in for the ad SDK's request identity: holds the parts it was built with.
package app.core;

public class RequestIdentity extends Built {
    public RequestIdentity(Object... parts) {
        super(parts);
    }
}
