package app.core;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Holds the action-mode view and the fade animation running on it, if any.
 */
public class AnimationHolder {
    public View actionModeView;
    public ViewPropertyAnimatorCompat fadeAnimation;
}
