package app.core;

import android.content.Context;

/** Thumbnail 3: the colour of PresetFilter3. */
public class PreviewFilter3 extends PresetFilter3 {
    public PreviewFilter3(Context context) {
        super(context);
    }
}
