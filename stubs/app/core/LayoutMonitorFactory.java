// Stand-in for the ad SDK's layout monitor factory: each get() builds a new one from its inputs.
package app.core;

public final class LayoutMonitorFactory {
    public static Provider<LayoutMonitor> create(Object... inputs) {
        return new BuildFactory<>(LayoutMonitor::new, inputs);
    }
}
