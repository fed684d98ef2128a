// Stand-in for the ad SDK's state monitor: holds the parts it was built with.
package app.core;

public class StateMonitor extends Built implements StateListener {
    public StateMonitor(Object... parts) {
        super(parts);
    }
}
