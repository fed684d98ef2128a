package app.core;

import com.prinolix.ai.cartoonface.Activities.EditActivity;

public class FilterSeekListener implements SeekBarListener {

    public FilterSeekListener(FilterEditor editor) {
    }

    /**
     * Each progress change reapplies the current filter over the current overlay using the
     * slider's progress, then shows the blended result at once.
     */
    @Override
    public void onProgressChanged(SeekBarEvent slider) {
        AppState.blendRegistry.setCurrent(FilterPresenter.applyFilter(AppState.overlayRegistry.current,
                AppState.filterRegistry.current(), slider.getProgress()));
        EditActivity.mainImageView.setImageBitmap(AppState.blendRegistry.result());

    }

    @Override
    public void onStartTracking(SeekBarEvent slider) {
    }

    @Override
    public void onStopTracking(TouchEvent slider) {
    }
}
