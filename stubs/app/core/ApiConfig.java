// Stand-in for the ad SDK's api config: holds the parts it was built with.
package app.core;

public class ApiConfig extends Built {
    public ApiConfig(Object... parts) {
        super(parts);
    }
}
