// Stand-in for the ad SDK's worker: holds the parts it was built with.
package app.core;

public class Worker extends Built {
    public Worker(Object... parts) {
        super(parts);
    }
}
