package app.core;

import android.content.Context;

/** Thumbnail 16: the colour of PresetFilter16. */
public class PreviewFilter16 extends PresetFilter16 {
    public PreviewFilter16(Context context) {
        super(context);
    }
}
