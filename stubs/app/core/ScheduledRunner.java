// Stand-in for the ad SDK's scheduled runner: holds the parts it was built with.
package app.core;

public class ScheduledRunner extends Built {
    public ScheduledRunner(Object... parts) {
        super(parts);
    }
}
