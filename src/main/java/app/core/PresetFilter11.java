package app.core;

import android.content.Context;

/** Matte: less colour, more contrast, darker. */
public class PresetFilter11 extends MatrixFilter {
    public PresetFilter11(Context context) {
        super(0.8f, 1.3f, 1f, 1f, 1f, -20);
    }
}
