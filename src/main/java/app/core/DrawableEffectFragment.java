package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * An effect tab whose choices are pictures: row n lays pictures[n] over the photo.
 */
public abstract class DrawableEffectFragment extends EffectFragment {

    public abstract Integer[] pictures();

    @Override
    public int choiceCount() {
        return pictures().length;
    }

    @Override
    public Object thumbnail(int position) {
        return pictures()[position];
    }

    @Override
    public Bitmap effect(int position, Bitmap photo) {
        Bitmap picture = BitmapFactory.decodeResource(getResources(), pictures()[position]);
        return Bitmap.createScaledBitmap(picture, photo.getWidth(), photo.getHeight(), true);
    }
}
