package app.core;

import android.content.Context;

/** Thumbnail 15: the colour of PresetFilter15. */
public class PreviewFilter15 extends PresetFilter15 {
    public PreviewFilter15(Context context) {
        super(context);
    }
}
