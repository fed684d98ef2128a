package app.core;

import com.prinolix.ai.cartoonface.Activities.EditActivity;

/**
 * The blend tab's opacity bar: lays the picture over the photo at the new opacity and mixes it
 * with the photo at the intensity bar's value.
 */
public class OpacitySeekListener implements SeekListener {

    public final FilterFragment2 fragment;

    public OpacitySeekListener(FilterFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSeeking(TouchEvent event) {
        PhotoHelper.filterRegistry.bitmap = fragment.imageHelper.blendPicture(event.getProgress());
        PhotoHelper.blendRegistry.setBitmap(FilterPresenter.blendBitmaps(PhotoHelper.overlayRegistry.bitmap,
                PhotoHelper.filterRegistry.bitmap, fragment.filterSeekbar.getProgress()));
        EditActivity.mainImageView.setImageBitmap(PhotoHelper.blendRegistry.getBitmap());
    }

    @Override
    public void onStartTracking(SeekBarEvent event) {
    }

    @Override
    public void onStopTracking(SeekBarEvent event) {
    }
}
