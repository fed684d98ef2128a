/*
 * Linear layout manager whose smooth scrolls use a ViewportSmoothScroller with a fixed physical
 * speed. Direction is worked out by the manager's own scroll vector, so orientation and reverse
 * layout are honoured.
 */
package com.prinolix.ai.cartoonface.Utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ViewportSmoothScroller;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // A new scroller is built for each request, so no scroll state carries over between calls.
        RecyclerView.SmoothScroller smoothScroller = new ViewportSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to the enclosing manager, which knows the orientation and reverse flag
                // needed to point toward the target.
                return CustomLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            // This returns the milliseconds it takes to scroll one pixel.
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // One inch of travel always takes 400 ms: at 160 dpi each pixel takes 2.5 ms, and
                // at 480 dpi about 0.83 ms.
                return 400f/displayMetrics.densityDpi;
            }
        };
        // The target must be set before startSmoothScroll, since the scroller is launched toward
        // it immediately.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
