package app.core;

import android.content.Context;

/** Thumbnail 11: the colour of PresetFilter11. */
public class PreviewFilter11 extends PresetFilter11 {
    public PreviewFilter11(Context context) {
        super(context);
    }
}
