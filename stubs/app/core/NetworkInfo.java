// Stand-in for the ad SDK's network info: holds the parts it was built with.
package app.core;

public class NetworkInfo extends Built {
    public NetworkInfo(Object... parts) {
        super(parts);
    }
}
