package app.core;

import android.content.Context;

/** Fade: paler colour, flat contrast, lifted blacks. */
public class PresetFilter5 extends MatrixFilter {
    public PresetFilter5(Context context) {
        super(0.7f, 0.7f, 1f, 1f, 1f, 15);
    }
}
