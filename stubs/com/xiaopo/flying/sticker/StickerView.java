// Stand-in for the sticker view library's StickerView (com.xiaopo.flying.sticker), not served: holds
// stickers as drawables, draws them over its area, moves the chosen one by touch, and lets its
// icons delete, scale and flip it.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks a single pointer only: a drag moves the chosen sticker, and its corner icons delete,
 * scale and turn it, or flip it; the library's view also scales and turns a sticker with a
 * two-finger gesture and reports each change to a listener, neither of which happens here.
 */
public class StickerView extends FrameLayout {

    static final class Sticker {
        final Drawable drawable;
        final int width, height;
        final Matrix matrix = new Matrix();
        boolean flipped;

        Sticker(Drawable drawable, int width, int height) {
            this.drawable = drawable;
            this.width = width;
            this.height = height;
        }

        /** Left-top, right-top, left-bottom, right-bottom, then centre, in view coordinates. */
        float[] points() {
            float[] points = {0, 0, width, 0, 0, height, width, height, width / 2f, height / 2f};
            matrix.mapPoints(points);
            return points;
        }

        boolean contains(float x, float y) {
            Matrix inverse = new Matrix();
            float[] point = {x, y};
            if (!matrix.invert(inverse)) return false;
            inverse.mapPoints(point);
            return point[0] >= 0 && point[0] <= width && point[1] >= 0 && point[1] <= height;
        }
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private Sticker current;
    private BitmapStickerIcon touchedIcon;
    private boolean locked;
    private boolean constrained;
    private float downX, downY, midX, midY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
        iconPaint.setColor(Color.argb(128, 0, 0, 0));
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    /** A locked view ignores touches and draws no border or icons. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** A constrained view keeps a moved sticker's centre inside it. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void removeAllStickers() {
        stickers.clear();
        current = null;
        invalidate();
    }

    public void removeCurrentSticker() {
        if (current != null) {
            stickers.remove(current);
            current = null;
            invalidate();
        }
    }

    /**
     * Adds the drawable as a new sticker, centred and scaled to half the view's shorter side, and
     * makes it the chosen one.
     */
    public void addSticker(Drawable drawable) {
        int side = Math.min(getWidth(), getHeight());
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(side / 2, 1);
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(side / 2, 1);
        Sticker sticker = new Sticker(drawable, width, height);
        float scale = side > 0 ? side / 2f / Math.max(width, height) : 1f;
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - width * scale) / 2f, (getHeight() - height * scale) / 2f);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Takes no direction and only mirrors horizontally, where the library's flip is given a
     * direction flag.
     */
    public void flipCurrentSticker() {
        if (current != null) {
            current.flipped = !current.flipped;
            invalidate();
        }
    }

    /**
     * Scales and turns the chosen sticker about its centre, as far as the touch has moved from where
     * it went down.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        float oldDistance = (float) Math.hypot(downX - midX, downY - midY);
        if (current == null || oldDistance == 0) return;
        float scale = (float) Math.hypot(event.getX() - midX, event.getY() - midY) / oldDistance;
        double turn = Math.atan2(event.getY() - midY, event.getX() - midX) - Math.atan2(downY - midY, downX - midX);
        current.matrix.set(downMatrix);
        current.matrix.postScale(scale, scale, midX, midY);
        current.matrix.postRotate((float) Math.toDegrees(turn), midX, midY);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            if (sticker.flipped) canvas.scale(-1f, 1f, sticker.width / 2f, sticker.height / 2f);
            sticker.drawable.setBounds(0, 0, sticker.width, sticker.height);
            sticker.drawable.draw(canvas);
            canvas.restore();
        }
        if (locked || current == null) return;
        float[] p = current.points();
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
        canvas.drawLine(p[4], p[5], p[0], p[1], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            float ix = p[icon.gravity * 2], iy = p[icon.gravity * 2 + 1];
            float radius = BitmapStickerIcon.DEFAULT_ICON_RADIUS;
            canvas.drawCircle(ix, iy, radius, iconPaint);
            icon.drawable.setBounds((int) (ix - radius), (int) (iy - radius), (int) (ix + radius), (int) (iy + radius));
            icon.drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedIcon = current == null ? null : findIcon(x, y);
                if (touchedIcon == null) current = findSticker(x, y);
                if (current == null) {
                    invalidate();
                    return false;
                }
                downX = x;
                downY = y;
                downMatrix.set(current.matrix);
                float[] p = current.points();
                midX = p[8];
                midY = p[9];
                if (touchedIcon != null && touchedIcon.getIconEvent() != null) touchedIcon.getIconEvent().onTouchStart(this, event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null) {
                    if (touchedIcon.getIconEvent() != null) touchedIcon.getIconEvent().onTouchMove(this, event);
                } else if (current != null) {
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(x - downX, y - downY);
                    if (constrained) keepInside(current);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedIcon != null && touchedIcon.getIconEvent() != null) touchedIcon.getIconEvent().onTouchEnd(this, event);
                touchedIcon = null;
                break;
        }
        invalidate();
        return true;
    }

    /** The icon of the chosen sticker under the point, if any. */
    private BitmapStickerIcon findIcon(float x, float y) {
        float[] p = current.points();
        for (BitmapStickerIcon icon : icons) {
            if (Math.hypot(x - p[icon.gravity * 2], y - p[icon.gravity * 2 + 1])
                    <= BitmapStickerIcon.DEFAULT_ICON_RADIUS) return icon;
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    private void keepInside(Sticker sticker) {
        float[] p = sticker.points();
        float dx = Math.max(0, Math.min(getWidth(), p[8])) - p[8];
        float dy = Math.max(0, Math.min(getHeight(), p[9])) - p[9];
        sticker.matrix.postTranslate(dx, dy);
    }
}
