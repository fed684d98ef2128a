/*
 * Offers static offset helpers for a rounded shadow. As a Drawable it draws nothing, ignores alpha
 * and color filters, and reports itself as translucent.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class RoundShadowDrawable extends Drawable {

    public static final double COS_45 = Math.cos(Math.toRadians(45));

    /**
     * With bottom sides, adds (1 - cos 45°) of the shadow size. Example: radius 10 and shadow 4
     * give 10 + 0.293 × 4 ≈ 11.17; without bottom sides the radius is returned as is.
     */
    public static float computeOffset(float radius, float maxShadowSize, boolean addShadowBottomSides) {
        return addShadowBottomSides ? (float) (radius + (1 - COS_45) * maxShadowSize) : radius;
    }

    public static float computeOffsetScaled(float radius, float maxShadowSize, boolean addShadowBottomSides) {
        // Scales the radius by 1.5 first, so the same inputs give 15 + 1.17 ≈ 16.17.
        radius = radius * 1.5f;
        return addShadowBottomSides ? (float) (radius + (1 - COS_45) * maxShadowSize) : radius;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
