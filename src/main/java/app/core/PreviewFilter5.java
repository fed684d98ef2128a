package app.core;

import android.content.Context;

/** Thumbnail 5: the colour of PresetFilter5. */
public class PreviewFilter5 extends PresetFilter5 {
    public PreviewFilter5(Context context) {
        super(context);
    }
}
