// Stand-in for the ad SDK's viewability tracker: holds the parts it was built with.
package app.core;

public class ViewabilityTracker extends Built implements LifecycleListener, ImpressionListener, LoadListener, RewardListener {
    public ViewabilityTracker(Object... parts) {
        super(parts);
    }
}
