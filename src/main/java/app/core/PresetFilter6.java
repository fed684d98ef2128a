package app.core;

import android.content.Context;

/** Vintage: muted colour with a yellow cast. */
public class PresetFilter6 extends MatrixFilter {
    public PresetFilter6(Context context) {
        super(0.6f, 0.9f, 1.1f, 1f, 0.8f, 10);
    }
}
