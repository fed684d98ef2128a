/*
 * Previews a filter while its slider moves. Each progress change blends the overlay and filter
 * bitmaps by the slider progress, stores the blend, and shows it in the edit screen's main image.
 * The constructor ignores its fragment.
 */
package app.core;

import androidx.fragment.app.Fragment;

import com.prinolix.ai.cartoonface.Activities.EditActivity;

public class FilterSeekListener implements SeekListener {

    public FilterSeekListener(Fragment editor) {
    }

    @Override
    public void onSeeking(TouchEvent slider) {
        PhotoHelper.blendRegistry.setBitmap(FilterPresenter.blendBitmaps(PhotoHelper.overlayRegistry.bitmap,
                PhotoHelper.filterRegistry.getBitmap(), slider.getProgress()));
        EditActivity.mainImageView.setImageBitmap(PhotoHelper.blendRegistry.getBitmap());

    }

    @Override
    public void onStartTracking(SeekBarEvent slider) {
    }

    @Override
    public void onStopTracking(SeekBarEvent slider) {
    }
}
