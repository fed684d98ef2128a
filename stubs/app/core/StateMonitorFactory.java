// Stand-in for the ad SDK's state monitor factory: each get() builds a new one from its inputs.
package app.core;

public class StateMonitorFactory extends BuildFactory<StateMonitor> {
    public StateMonitorFactory(Object... inputs) {
        super(StateMonitor::new, inputs);
    }
}
