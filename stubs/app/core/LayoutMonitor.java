// Stand-in for the ad SDK's layout monitor: holds the parts it was built with.
package app.core;

public class LayoutMonitor extends Built {
    public LayoutMonitor(Object... parts) {
        super(parts);
    }
}
