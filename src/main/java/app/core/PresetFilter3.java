package app.core;

import android.content.Context;

/** Cool: blues up, reds down. */
public class PresetFilter3 extends MatrixFilter {
    public PresetFilter3(Context context) {
        super(1f, 1f, 0.85f, 1f, 1.15f, 0);
    }
}
