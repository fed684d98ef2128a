package app.core;

import android.content.Context;

/** Teal: cyan shadows, less red. */
public class PresetFilter13 extends MatrixFilter {
    public PresetFilter13(Context context) {
        super(1.1f, 1.1f, 0.8f, 1.05f, 1.1f, 0);
    }
}
