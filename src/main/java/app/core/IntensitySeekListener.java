/*
 * Applies a blend intensity only when the user releases the seek bar, because the start and
 * in-progress touch callbacks take no action.
 */
package app.core;

import com.prinolix.ai.cartoonface.Activities.EditActivity;

public class IntensitySeekListener implements SeekListener {
    public IntensitySeekListener(FilterPresenter filterPresenter){

    }

    @Override
    public void onStartTracking(SeekBarEvent event) {

    }

    @Override
    public void onSeeking(TouchEvent event) {

    }

    @Override
    public void onStopTracking(SeekBarEvent event) {
        // Blends the overlay bitmap with the filtered bitmap, using the seek progress as the blend
        // amount, and stores the result in blendRegistry, which the next line shows.
        PhotoHelper.blendRegistry.setBitmap(FilterPresenter.blendBitmaps(PhotoHelper.overlayRegistry.bitmap, PhotoHelper.filterRegistry.getBitmap(), event.getProgress()));
        EditActivity.mainImageView.setImageBitmap(PhotoHelper.blendRegistry.getBitmap());
    }
}
