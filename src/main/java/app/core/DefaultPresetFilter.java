package app.core;

import android.content.Context;

/** Cyanotype: grey tinted blue; the filter of every position past 16. */
public class DefaultPresetFilter extends MatrixFilter {
    public DefaultPresetFilter(Context context) {
        super(0f, 1.1f, 0.7f, 0.9f, 1.2f, 0);
    }
}
