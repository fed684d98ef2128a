/*
 * Passes nearly every Drawable call straight to one wrapped drawable and registers itself as that
 * drawable's callback. Invalidate and schedule requests from the inner drawable are then re-issued
 * as the wrapper's own, so they reach whatever hosts the wrapper. Bounds and level changes reach
 * the inner drawable through onBoundsChange and onLevelChange, not through direct setters.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    public Drawable wrapped;

    /**
     * The wrapper becomes the callback of the drawable passed in. A null drawable is stored as is,
     * and then every forwarding method throws NullPointerException on use.
     */
    public DrawableWrapper(Drawable drawable) {
        if (this.wrapped != null) {
            this.wrapped.setCallback(null);
        }
        this.wrapped = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
    }

    public void draw(Canvas canvas) {
        this.wrapped.draw(canvas);
    }

    public int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    public Drawable getCurrent() {
        return this.wrapped.getCurrent();
    }

    public int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    public int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }

    public int getMinimumHeight() {
        return this.wrapped.getMinimumHeight();
    }

    public int getMinimumWidth() {
        return this.wrapped.getMinimumWidth();
    }

    public int getOpacity() {
        return this.wrapped.getOpacity();
    }

    public boolean getPadding(Rect rect) {
        return this.wrapped.getPadding(rect);
    }

    public int[] getState() {
        return this.wrapped.getState();
    }

    public Region getTransparentRegion() {
        return this.wrapped.getTransparentRegion();
    }

    /**
     * An invalidation from the inner drawable becomes an invalidation of the wrapper, so the host
     * redraws the wrapper. The drawable argument is ignored.
     */
    public void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    public boolean isStateful() {
        return this.wrapped.isStateful();
    }

    public void jumpToCurrentState() {
        this.wrapped.jumpToCurrentState();
    }

    /**
     * The wrapper's new bounds are copied onto the wrapped drawable, so both draw into the same
     * rectangle.
     */
    public void onBoundsChange(Rect rect) {
        this.wrapped.setBounds(rect);
    }

    /**
     * Returns the wrapped drawable's answer to whether the new level changed how it looks.
     */
    public boolean onLevelChange(int i) {
        return this.wrapped.setLevel(i);
    }

    /**
     * The runnable is rescheduled through the wrapper's own callback, and the same happens for
     * unscheduling below.
     */
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        scheduleSelf(runnable, j);
    }

    public void setAlpha(int i) {
        this.wrapped.setAlpha(i);
    }

    public void setChangingConfigurations(int i) {
        this.wrapped.setChangingConfigurations(i);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.wrapped.setColorFilter(colorFilter);
    }

    public void setDither(boolean z) {
        this.wrapped.setDither(z);
    }

    public void setFilterBitmap(boolean z) {
        this.wrapped.setFilterBitmap(z);
    }

    public boolean setState(int[] iArr) {
        return this.wrapped.setState(iArr);
    }

    /**
     * Because of ||, when super reports a change, the wrapped drawable's setVisible is not called
     * at all. It is called only when the wrapper's own visibility was already the requested one.
     */
    public boolean setVisible(boolean z, boolean z2) {
        return super.setVisible(z, z2) || this.wrapped.setVisible(z, z2);
    }

    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }

    /**
     * The query goes through DrawableCompat, while setAutoMirrored below calls the wrapped
     * drawable directly.
     */
    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(this.wrapped);
    }

    public void setAutoMirrored(boolean mirrored) {
        this.wrapped.setAutoMirrored(mirrored);
    }

    public void setHotspot(float x, float y) {
        this.wrapped.setHotspot(x, y);
    }

    public void setHotspotBounds(int left, int top, int right, int bottom) {
        this.wrapped.setHotspotBounds(left, top, right, bottom);
    }

    public void setTint(int color) {
        this.wrapped.setTint(color);
    }

    public void setTintList(ColorStateList tints) {
        this.wrapped.setTintList(tints);
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        this.wrapped.setTintMode(tintMode);
    }
}
