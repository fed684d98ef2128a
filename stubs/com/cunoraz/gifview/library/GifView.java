// Stand-in for the GIF view library's GifView (com.cunoraz.gifview.library), not served: a plain
// view that the app only shows and hides while it works.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GifView extends View {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
