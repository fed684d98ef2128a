package app.core;

import com.prinolix.ai.cartoonface.Activities.EditActivity;

/**
 * The filter tab's bar: mixes the preset's result with the photo at the bar's value.
 */
public class IntensityChangeListener implements SeekListener {

    public final FilterFragment3 fragment;

    public IntensityChangeListener(FilterFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSeeking(TouchEvent event) {
        PhotoHelper.blendRegistry.setBitmap(FilterFragment3.blendBitmaps(PhotoHelper.overlayRegistry.bitmap,
                PhotoHelper.filterRegistry.getBitmap(), event.getProgress()));
        EditActivity.mainImageView.setImageBitmap(PhotoHelper.blendRegistry.getBitmap());
    }

    @Override
    public void onStartTracking(SeekBarEvent event) {
    }

    @Override
    public void onStopTracking(SeekBarEvent event) {
    }
}
