package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

public class CompatContextWrapper extends ContextWrapper {
    public static final Object LOCK = new Object();

    /**
     * Returns its argument unchanged in every case; for a plain context it also calls
     * VectorTintingResources.isEnabled().
     */
    public static Context ensureCompat(Context context) {
        if (!(context instanceof CompatContextWrapper)
                && !(context.getResources() instanceof TintingResources)
                && !(context.getResources() instanceof VectorTintingResources)) {
            int sdkInt = Build.VERSION.SDK_INT;
            VectorTintingResources.isEnabled();
        }
        return context;
    }

    protected CompatContextWrapper() {
        super(null);
    }
}
