/*
 * Builds a panel of ten labelled sliders and keeps a FilterProcessor, made from
 * PhotoHelper.overlayRegistry.bitmap, together with the seekValues array of current slider values.
 * onCreateView inflates the layout, binds the labels and sliders, sets each label's localized text
 * and each slider's starting position, creates the processor, and only then attaches one listener
 * object per slider, each constructed with this fragment. resetAdjustments restores that same
 * starting state and clears EditActivity.resetRequested. It uses the views bound in onCreateView,
 * so it can only run after the view has been created.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prinolix.ai.cartoonface.Activities.EditActivity;
import com.prinolix.ai.cartoonface.R;
import com.prinolix.ai.cartoonface.Utils.VyroSeekBar;

/**
 * Fragment with ten labelled adjustment sliders.
 */
public class AdjustmentFragment extends Fragment {

    /**
     * Label views bound in onCreateView; resetAdjustments sets all of them back to white text.
     */
    public TextView tvAdjustmentNameOne, tvAdjustmentNameTwo, tvAdjustmentNameThree,
            tvAdjustmentNameFour, tvAdjustmentNameFive, tvAdjustmentNameSix,
            tvAdjustmentNameSeven, tvAdjustmentNameEight, tvAdjustmentNameNine, tvAdjustmentNameTen;

    /**
     * Slider views bound in onCreateView; each one gets its own listener class, and every listener
     * receives this fragment.
     */
    public VyroSeekBar sb_1, sb_2, sb_3, sb_4, sb_5, sb_6, sb_7, sb_8, sb_9, sb_10;

    /**
     * Replaced by a new instance both at view creation and on every reset.
     */
    public FilterProcessor filterProcessor;

    public boolean initialized = true;

    /**
     * Current value of each slider, in slider order.
     */
    public float[] seekValues = new float[]{127f, 127f, 127f, 127f, 127f, 127f, 127f, 0f, 127f, 127f};

    /**
     * Returns the panel to its starting state. If this runs before onCreateView, the slider and
     * label fields are still null and the first setProgress call fails.
     */
    public void resetAdjustments() {
        // A new processor is built from whatever bitmap overlayRegistry holds at this moment,
        // instead of reusing the instance made at view creation.
        filterProcessor = new FilterProcessor(getContext(), PhotoHelper.overlayRegistry.bitmap);
        // Assigns a new array rather than filling the old one, so code still holding the old array
        // keeps its values. The defaults match the slider positions below: index 7, the eighth
        // slider, is 0 and the others are 127.
        seekValues = new float[]{127f, 127f, 127f, 127f, 127f, 127f, 127f, 0f, 127f, 127f};

        // Each position mirrors the seekValues entry at the same index, so the sliders and the
        // array agree after the reset.
        sb_1.setProgress(127f);
        sb_2.setProgress(127f);
        sb_3.setProgress(127f);
        sb_4.setProgress(127f);
        sb_5.setProgress(127f);
        sb_6.setProgress(127f);
        sb_7.setProgress(127f);
        sb_8.setProgress(0f);
        sb_9.setProgress(127f);
        sb_10.setProgress(127f);

        // All ten labels go back to white, whatever colour the listeners may have given them.
        tvAdjustmentNameOne.setTextColor(getResources().getColor(R.color.white));
        tvAdjustmentNameTwo.setTextColor(getResources().getColor(R.color.white));
        tvAdjustmentNameThree.setTextColor(getResources().getColor(R.color.white));
        tvAdjustmentNameFour.setTextColor(getResources().getColor(R.color.white));
        tvAdjustmentNameFive.setTextColor(getResources().getColor(R.color.white));
        tvAdjustmentNameSix.setTextColor(getResources().getColor(R.color.white));
        tvAdjustmentNameSeven.setTextColor(getResources().getColor(R.color.white));
        tvAdjustmentNameEight.setTextColor(getResources().getColor(R.color.white));
        tvAdjustmentNameNine.setTextColor(getResources().getColor(R.color.white));
        tvAdjustmentNameTen.setTextColor(getResources().getColor(R.color.white));

        // The flag is cleared last, after the processor, values and views have all been reset.
        EditActivity.resetRequested = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the view and does not add
        // it to container itself.
        View view = inflater.inflate(R.layout.rel_adjustment, container, false);

        // Each view is looked up by id in the inflated layout. An id missing from rel_adjustment
        // would leave its field null, and the calls below would then fail.
        tvAdjustmentNameOne = view.findViewById(R.id.tvAdjustmentNameOne);
        tvAdjustmentNameTwo = view.findViewById(R.id.tvAdjustmentNameTwo);
        tvAdjustmentNameThree = view.findViewById(R.id.tvAdjustmentNameThree);
        tvAdjustmentNameFour = view.findViewById(R.id.tvAdjustmentNameFour);
        tvAdjustmentNameFive = view.findViewById(R.id.tvAdjustmentNameFive);
        tvAdjustmentNameSix = view.findViewById(R.id.tvAdjustmentNameSix);
        tvAdjustmentNameSeven = view.findViewById(R.id.tvAdjustmentNameSeven);
        tvAdjustmentNameEight = view.findViewById(R.id.tvAdjustmentNameEight);
        tvAdjustmentNameNine = view.findViewById(R.id.tvAdjustmentNameNine);
        tvAdjustmentNameTen = view.findViewById(R.id.tvAdjustmentNameTen);

        sb_1 = view.findViewById(R.id.adjustmentSeekBarOne);
        sb_2 = view.findViewById(R.id.adjustmentSeekBarTwo);
        sb_3 = view.findViewById(R.id.adjustmentSeekBarThree);
        sb_4 = view.findViewById(R.id.adjustmentSeekBarFour);
        sb_5 = view.findViewById(R.id.adjustmentSeekBarFive);
        sb_6 = view.findViewById(R.id.adjustmentSeekBarSix);
        sb_7 = view.findViewById(R.id.adjustmentSeekBarSeven);
        sb_8 = view.findViewById(R.id.adjustmentSeekBarEight);
        sb_9 = view.findViewById(R.id.adjustmentSeekBarNine);
        sb_10 = view.findViewById(R.id.adjustmentSeekBarTen);

        // Labels get strings adjust1 to adjust10 in slider order, through
        // StringUtils.setLocalizedText.
        StringUtils.setLocalizedText(this, R.string.adjust1, tvAdjustmentNameOne);
        StringUtils.setLocalizedText(this, R.string.adjust2, tvAdjustmentNameTwo);
        StringUtils.setLocalizedText(this, R.string.adjust3, tvAdjustmentNameThree);
        StringUtils.setLocalizedText(this, R.string.adjust4, tvAdjustmentNameFour);
        StringUtils.setLocalizedText(this, R.string.adjust5, tvAdjustmentNameFive);
        StringUtils.setLocalizedText(this, R.string.adjust6, tvAdjustmentNameSix);
        StringUtils.setLocalizedText(this, R.string.adjust7, tvAdjustmentNameSeven);
        StringUtils.setLocalizedText(this, R.string.adjust8, tvAdjustmentNameEight);
        StringUtils.setLocalizedText(this, R.string.adjust9, tvAdjustmentNameNine);
        StringUtils.setLocalizedText(this, R.string.adjust10, tvAdjustmentNameTen);

        // Sliders start at the midpoint (127), the eighth at 0.
        sb_1.setProgress(127f);
        sb_2.setProgress(127f);
        sb_3.setProgress(127f);
        sb_4.setProgress(127f);
        sb_5.setProgress(127f);
        sb_6.setProgress(127f);
        sb_7.setProgress(127f);
        sb_8.setProgress(0f);
        sb_9.setProgress(127f);
        sb_10.setProgress(127f);

        // Created after the starting positions are set and before any listener is attached.
        filterProcessor = new FilterProcessor(getContext(), PhotoHelper.overlayRegistry.bitmap);

        // Listeners are attached after the setProgress calls above, so those starting positions
        // are set while no listener is registered.
        sb_1.setOnSeekChangeListener(new AdjustmentSeekBarOneListener(this));
        sb_2.setOnSeekChangeListener(new AdjustmentSeekBarTwoListener(this));
        sb_3.setOnSeekChangeListener(new AdjustmentSeekBarThreeListener(this));
        sb_4.setOnSeekChangeListener(new AdjustmentSeekBarFourListener(this));
        sb_5.setOnSeekChangeListener(new AdjustmentSeekBarFiveListener(this));
        sb_6.setOnSeekChangeListener(new AdjustmentSeekBarSixListener(this));
        sb_7.setOnSeekChangeListener(new AdjustmentSeekBarSevenListener(this));
        sb_8.setOnSeekChangeListener(new AdjustmentSeekBarEightListener(this));
        sb_9.setOnSeekChangeListener(new AdjustmentSeekBarNineListener(this));
        sb_10.setOnSeekChangeListener(new AdjustmentSeekBarTenListener(this));
        return view;
    }

}
