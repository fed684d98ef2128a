// Stand-in for the material progress view library's HorizontalProgressView (com.moos.library), not
// served: a bar that animates from its start to its end progress and draws it with its percentage.
package com.moos.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Colours, text size and defaults are fixed in the constructor and any XML attributes are ignored,
 * whereas the library's view reads its colours, sizes and progress values from attributes; here
 * only the setters change them, and startProgressAnimation must run for the bar to move from its
 * start to its end progress.
 */
public class HorizontalProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float startProgress, endProgress = 100f, progress;
    private int trackWidth = 6, duration = 1200, cornerRadius, textPaddingBottom;
    private boolean trackEnabled;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.rgb(255, 152, 0));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(32f);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStartProgress(float startProgress) {
        this.startProgress = startProgress;
        this.progress = startProgress;
        invalidate();
    }

    public void setEndProgress(float endProgress) {
        this.endProgress = endProgress;
    }

    public void setTrackWidth(int trackWidth) {
        this.trackWidth = trackWidth;
        invalidate();
    }

    public void setProgressDuration(int duration) {
        this.duration = duration;
    }

    public void setTrackEnabled(boolean trackEnabled) {
        this.trackEnabled = trackEnabled;
        invalidate();
    }

    public void setProgressCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public void setProgressTextPaddingBottom(int textPaddingBottom) {
        this.textPaddingBottom = textPaddingBottom;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /** Runs the progress from start to end over the duration. */
    public void startProgressAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(startProgress, endProgress);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bottom = getHeight(), top = bottom - trackWidth;
        if (trackEnabled) {
            canvas.drawRoundRect(0, top, getWidth(), bottom, cornerRadius, cornerRadius, trackPaint);
        }
        float right = getWidth() * Math.max(0f, Math.min(progress, 100f)) / 100f;
        canvas.drawRoundRect(0, top, right, bottom, cornerRadius, cornerRadius, progressPaint);
        canvas.drawText(Math.round(progress) + "%", Math.max(right, textPaint.getTextSize()),
                top - textPaddingBottom, textPaint);
    }
}
