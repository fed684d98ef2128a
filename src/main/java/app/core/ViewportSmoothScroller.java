package app.core;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller of the subscription screen's picture strip.
 */
public abstract class ViewportSmoothScroller extends LinearSmoothScroller {

    public ViewportSmoothScroller(Context context) {
        super(context);
    }
}
