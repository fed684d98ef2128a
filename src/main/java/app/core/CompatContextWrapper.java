/*
 * Calls VectorEnabledTintResources.shouldBeUsed only for a context that is not this wrapper and
 * whose resources are neither TintingResources nor VectorEnabledTintResources. The same context
 * object is returned in every case.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.widget.VectorEnabledTintResources;

public class CompatContextWrapper extends ContextWrapper {
    public static final Object LOCK = new Object();

    public static Context ensureCompat(Context context) {
        if (!(context instanceof CompatContextWrapper)
                && !(context.getResources() instanceof TintingResources)
                && !(context.getResources() instanceof VectorEnabledTintResources)) {
            VectorEnabledTintResources.shouldBeUsed();
        }
        return context;
    }

    protected CompatContextWrapper() {
        super(null);
    }
}
