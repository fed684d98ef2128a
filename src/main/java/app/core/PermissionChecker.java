package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Whether a permission is granted: 0 when it is.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
