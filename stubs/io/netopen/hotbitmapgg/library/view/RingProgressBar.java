// Stand-in for the ring progress bar library's RingProgressBar (io.netopen.hotbitmapgg.library.view),
// not served: a ring whose arc shows the progress out of 100.
package io.netopen.hotbitmapgg.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The maximum is fixed at 100, no XML attributes are read and no percentage text is drawn, unlike
 * the library's ring, whose maximum, colours and centre text come from its attributes and setters.
 */
public class RingProgressBar extends View {

    private static final int MAX = 100;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6f);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(6f);
        progressPaint.setColor(Color.WHITE);
    }

    public synchronized void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, MAX));
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth();
        float left = inset, top = inset, right = getWidth() - inset, bottom = getHeight() - inset;
        canvas.drawOval(left, top, right, bottom, ringPaint);
        canvas.drawArc(left, top, right, bottom, -90f, 360f * getProgress() / MAX, false, progressPaint);
    }
}
