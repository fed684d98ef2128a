// Stand-in for the loaders pack's ArcProgressLoader (com.agrawalsuneet.loaderspack.loaders), not
// served: draws a busy arc whose angle follows the clock each time it is drawn.
package com.agrawalsuneet.loaderspack.loaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgressLoader extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArcProgressLoader(Context context) {
        this(context, null);
    }

    public ArcProgressLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        float start = (SystemClock.uptimeMillis() / 3) % 360;
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, start, 270f, false, paint);
    }
}
