package app.core;

import android.content.Context;

/** Thumbnail 8: the colour of PresetFilter8. */
public class PreviewFilter8 extends PresetFilter8 {
    public PreviewFilter8(Context context) {
        super(context);
    }
}
