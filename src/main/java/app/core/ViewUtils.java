/*
 * Static pass-throughs to AndroidX ViewCompat for a view's transition name, layout direction and
 * inset requests; the private constructor keeps the class from being instantiated.
 */
package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * View helpers, handed on to AndroidX's ViewCompat.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setViewName(View view, String name) {
        ViewCompat.setTransitionName(view, name);
    }

    public static int getLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }

    public static void requestApplyInsets(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
