// Stand-in for the ad SDK's viewability tracker factory: each get() builds a new one from its inputs.
package app.core;

public final class ViewabilityTrackerFactory {
    public static Provider<ViewabilityTracker> create(Object... inputs) {
        return new BuildFactory<>(ViewabilityTracker::new, inputs);
    }
}
