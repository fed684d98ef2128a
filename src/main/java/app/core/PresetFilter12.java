package app.core;

import android.content.Context;

/** Pastel: soft colour and contrast, brighter. */
public class PresetFilter12 extends MatrixFilter {
    public PresetFilter12(Context context) {
        super(0.8f, 0.85f, 1f, 1f, 1f, 20);
    }
}
