package app.core;

import android.content.Context;

/** Warm: reds up, blues down. */
public class PresetFilter2 extends MatrixFilter {
    public PresetFilter2(Context context) {
        super(1.1f, 1f, 1.15f, 1f, 0.85f, 0);
    }
}
