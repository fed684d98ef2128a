/*
 * Declares the abstract contract for an action bar, which subclasses fill in with title,
 * home-button, action-mode, visibility, height, key-shortcut and configuration behaviour. Nested
 * types describe a tab, a menu-visibility callback and per-child layout parameters that add a
 * gravity to margin parameters.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R;
import androidx.appcompat.view.ActionMode;

public abstract class BaseActionBar {

    @Deprecated
    public abstract static class ActionBarTab {

        public abstract CharSequence getText();
        public abstract Drawable getIcon();

        public abstract void select();

        public abstract CharSequence getContentDescription();

        public abstract View getCustomView();
    }

    public interface OnMenuVisibilityListener {

        void onMenuVisibilityChanged(boolean isVisible);
    }

    public abstract ActionMode startActionMode(ActionMode.Callback callback);

    public abstract void setTitle(CharSequence title);

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    public abstract android.content.Context getThemedContext();

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void onConfigurationChanged(android.content.res.Configuration newConfig);

    public abstract int getHeight();

    public abstract boolean isShowing();

    public abstract boolean onKeyShortcut(int keyCode, android.view.KeyEvent event);


    public static class ActionBarLayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * Starts as NO_GRAVITY. Each constructor either keeps that value, sets its own default, or
         * copies it from a source.
         */
        public int gravity = Gravity.NO_GRAVITY;

        public ActionBarLayoutParams(int width, int height) {
            super(width, height);
            // Size-only construction places children at the start edge, centred vertically, rather
            // than using the field's NO_GRAVITY.
            gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        public ActionBarLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Reads android:layout_gravity through the ActionBarLayout styleable and falls back to
            // NO_GRAVITY when the XML omits it. The TypedArray is recycled right after reading so
            // it can be reused.
            TypedArray styledAttrs = c.obtainStyledAttributes(attrs, R.styleable.ActionBarLayout);
            gravity = styledAttrs.getInt(R.styleable.ActionBarLayout_android_layout_gravity, Gravity.NO_GRAVITY);
            styledAttrs.recycle();
        }

        public ActionBarLayoutParams(ViewGroup.LayoutParams source) {
            // A plain ViewGroup.LayoutParams carries no gravity, so this copy keeps NO_GRAVITY
            // from the field initializer.
            super(source);
        }

        public ActionBarLayoutParams(ActionBarLayoutParams source) {
            super(source);
            this.gravity = source.gravity;
        }
    }

}
