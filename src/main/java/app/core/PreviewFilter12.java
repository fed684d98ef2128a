package app.core;

import android.content.Context;

/** Thumbnail 12: the colour of PresetFilter12. */
public class PreviewFilter12 extends PresetFilter12 {
    public PreviewFilter12(Context context) {
        super(context);
    }
}
