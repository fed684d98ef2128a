package app.core;

import com.prinolix.ai.cartoonface.Activities.EditActivity;

public class IntensitySeekListener implements SeekListener {
    public IntensitySeekListener(FilterPresenter filterPresenter){

    }

    @Override
    public void onStartTracking(SeekBarEvent event) {

    }

    @Override
    public void onTouch(TouchEvent event) {

    }

    @Override
    public void onStopTracking(SeekBarEvent event) {
        // Blends only when the bar is released, using the overlay, current filter and progress,
        // then shows the result.
        AlgorithmicRegistry.blendRegistry.setSrc(FilterPresenter.blend(AlgorithmicRegistry.overlayRegistry.bitmap, AlgorithmicRegistry.filterRegistry.getFilter(), event.getProgress()));
        EditActivity.mainImageView.setImageBitmap(AlgorithmicRegistry.blendRegistry.getSrc());
    }
}
