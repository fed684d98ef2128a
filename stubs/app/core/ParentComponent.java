// Stand-in for the ad SDK's parent (ad unit) component: the providers its content units read.
package app.core;

import java.util.Collections;
import java.util.concurrent.Executor;

/**
 * Listener sets start empty and each single listener is an entry of this component itself; the
 * configs and services it does not hold give null.
 */
public class ParentComponent implements LifecycleListener, ImpressionListener, LoadListener, RewardListener {
    private static final Provider<?> NONE = () -> null;
    /** The SDK's core component, folded into this one. */
    public final ParentComponent core = this;
    public Provider<Executor> executorProvider = SharedProvider.instance;
    public Provider<?> clockProvider = System::currentTimeMillis;
    /**
     * Each of these gives null in this stub, whereas a Dagger provider for a non-nullable binding
     * never returns null.
     */
    public Provider<?> trackingConfigProvider = NONE, flagsProvider = NONE, activityTrackerProvider = NONE,
            contextProvider = NONE, deviceInfoProvider = NONE, sdkConfigProvider = NONE,
            errorEmitterProvider = NONE, reportSink = NONE, bindingConfig = NONE;
    public Provider<?> selfEntry = () -> new ListenerEntry<>(this, executorProvider.get());
    public Provider<?> primaryClickListeners = Collections::emptySet,
            secondaryClickListeners = Collections::emptySet,
            primaryLifecycleListeners = Collections::emptySet,
            secondaryLifecycleListeners = Collections::emptySet,
            primaryImpressionListeners = Collections::emptySet,
            secondaryImpressionListeners = Collections::emptySet,
            primaryLoadListeners = Collections::emptySet,
            secondaryLoadListeners = Collections::emptySet, videoListeners = Collections::emptySet,
            primaryRewardListeners = Collections::emptySet,
            secondaryRewardListeners = Collections::emptySet,
            tertiaryRewardListeners = Collections::emptySet,
            stateListeners = Collections::emptySet, appEventListeners = Collections::emptySet;
    public Provider<?> lifecycleListener = selfEntry, primaryImpressionListener = selfEntry,
            secondaryImpressionListener = selfEntry, primaryLoadListener = selfEntry,
            secondaryLoadListener = selfEntry, primaryRewardListener = selfEntry,
            secondaryRewardListener = selfEntry, tertiaryRewardListener = selfEntry,
            fallbackRewardListener = selfEntry;

    public static Provider<?> primaryClickListeners(ParentComponent parent) {
        return parent.primaryClickListeners;
    }

    public static Provider<?> secondaryClickListeners(ParentComponent parent) {
        return parent.secondaryClickListeners;
    }

    public static Provider<?> primaryLifecycleListeners(ParentComponent parent) {
        return parent.primaryLifecycleListeners;
    }

    public static Provider<?> secondaryLifecycleListeners(ParentComponent parent) {
        return parent.secondaryLifecycleListeners;
    }

    public static Provider<?> primaryImpressionListeners(ParentComponent parent) {
        return parent.primaryImpressionListeners;
    }

    public static Provider<?> secondaryImpressionListeners(ParentComponent parent) {
        return parent.secondaryImpressionListeners;
    }

    public static Provider<?> primaryLoadListeners(ParentComponent parent) {
        return parent.primaryLoadListeners;
    }

    public static Provider<?> secondaryLoadListeners(ParentComponent parent) {
        return parent.secondaryLoadListeners;
    }

    public static Provider<?> videoListeners(ParentComponent parent) {
        return parent.videoListeners;
    }

    public static Provider<?> primaryRewardListeners(ParentComponent parent) {
        return parent.primaryRewardListeners;
    }

    public static Provider<?> secondaryRewardListeners(ParentComponent parent) {
        return parent.secondaryRewardListeners;
    }

    public static Provider<?> tertiaryRewardListeners(ParentComponent parent) {
        return parent.tertiaryRewardListeners;
    }

    public static Provider<?> stateListeners(ParentComponent parent) {
        return parent.stateListeners;
    }

    public static Provider<?> appEventListeners(ParentComponent parent) {
        return parent.appEventListeners;
    }

    public static Provider<?> lifecycleListener(ParentComponent parent) {
        return parent.lifecycleListener;
    }

    public static Provider<?> primaryImpressionListener(ParentComponent parent) {
        return parent.primaryImpressionListener;
    }

    public static Provider<?> secondaryImpressionListener(ParentComponent parent) {
        return parent.secondaryImpressionListener;
    }

    public static Provider<?> primaryLoadListener(ParentComponent parent) {
        return parent.primaryLoadListener;
    }

    public static Provider<?> secondaryLoadListener(ParentComponent parent) {
        return parent.secondaryLoadListener;
    }

    public static Provider<?> primaryRewardListener(ParentComponent parent) {
        return parent.primaryRewardListener;
    }

    public static Provider<?> secondaryRewardListener(ParentComponent parent) {
        return parent.secondaryRewardListener;
    }

    public static Provider<?> tertiaryRewardListener(ParentComponent parent) {
        return parent.tertiaryRewardListener;
    }

    public static Provider<?> fallbackRewardListener(ParentComponent parent) {
        return parent.fallbackRewardListener;
    }

    public static Provider<?> reportSink(ParentComponent parent) {
        return parent.reportSink;
    }

    public static Provider<?> bindingConfig(ParentComponent parent) {
        return parent.bindingConfig;
    }
}
