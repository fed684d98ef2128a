package app.core;

import android.content.Context;

/** Vivid: stronger colour and a little more contrast. */
public class PresetFilter4 extends MatrixFilter {
    public PresetFilter4(Context context) {
        super(1.6f, 1.1f, 1f, 1f, 1f, 0);
    }
}
