package app.core;

import android.content.res.Resources;

/**
 * Resources over the same assets, display and configuration as a base; CompatContextWrapper
 * leaves a context that already holds them as it is.
 */
public class TintingResources extends Resources {
    public TintingResources(Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
    }
}
