package app.core;

import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prinolix.ai.cartoonface.Activities.EditActivity;
import com.prinolix.ai.cartoonface.R;

/**
 * One bar of the adjust tab: its value changes that property of the photo, with the other bars'
 * values kept, and the result shows and stays as the current result. Its label turns golden once
 * the bar is moved. After "reset all", the next touch first puts every bar back.
 */
public class AdjustmentSeekListener implements SeekListener {

    public final AdjustmentFragment fragment;
    public final int index;

    public AdjustmentSeekListener(AdjustmentFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onSeeking(TouchEvent event) {
        fragment.seekValues[index] = event.getProgress();
        Bitmap result = fragment.filterProcessor.apply(fragment.seekValues);
        PhotoHelper.filterRegistry.bitmap = result;
        EditActivity.mainImageView.setImageBitmap(result);
        TextView[] labels = {fragment.tvAdjustmentNameOne, fragment.tvAdjustmentNameTwo, fragment.tvAdjustmentNameThree,
                fragment.tvAdjustmentNameFour, fragment.tvAdjustmentNameFive, fragment.tvAdjustmentNameSix,
                fragment.tvAdjustmentNameSeven, fragment.tvAdjustmentNameEight, fragment.tvAdjustmentNameNine,
                fragment.tvAdjustmentNameTen};
        labels[index].setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.golden));
    }

    @Override
    public void onStartTracking(SeekBarEvent event) {
        if (EditActivity.resetRequested) {
            fragment.resetAdjustments();
        }
    }

    @Override
    public void onStopTracking(SeekBarEvent event) {
    }
}
