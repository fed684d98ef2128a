package app.core;

import android.content.Context;

/** Thumbnail 2: the colour of PresetFilter2. */
public class PreviewFilter2 extends PresetFilter2 {
    public PreviewFilter2(Context context) {
        super(context);
    }
}
