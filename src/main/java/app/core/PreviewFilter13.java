package app.core;

import android.content.Context;

/** Thumbnail 13: the colour of PresetFilter13. */
public class PreviewFilter13 extends PresetFilter13 {
    public PreviewFilter13(Context context) {
        super(context);
    }
}
