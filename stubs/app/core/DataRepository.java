// Stand-in for the ad SDK's data repository: holds the parts it was built with.
package app.core;

public class DataRepository extends Built {
    public DataRepository(Object... parts) {
        super(parts);
    }
}
