package app.core;

import android.content.Context;

/** Noir: grey with hard contrast. */
public class PresetFilter16 extends MatrixFilter {
    public PresetFilter16(Context context) {
        super(0f, 1.6f, 1f, 1f, 1f, -10);
    }
}
