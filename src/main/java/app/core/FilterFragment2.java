/*
 * Fragment for a blending panel: a horizontal list of filters and two sliders. Picking a filter
 * goes through selectBlend, which records the choice in PhotoHelper's static fields. It then
 * either drops the blend and shows the filter bitmap, or reveals the sliders and starts a
 * BlendTask at intensity 70. The sliders report through FilterSeekListener and
 * OpacitySeekListener, which receive this fragment. The static blendBitmaps draws an overlay over
 * a base image at a given alpha.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.ai.cartoonface.Activities.EditActivity;
import com.prinolix.ai.cartoonface.R;
import com.prinolix.ai.cartoonface.Utils.VyroSeekBar;

public class FilterFragment2 extends Fragment implements FilterAdapter.Callback {

    public RecyclerView filtersList;
    public FilterAdapter filterAdapter;
    public VyroSeekBar filterSeekbar;
    public VyroSeekBar opacitySeekbar;
    public TextView opacityLabel,intensityLabel;
    public EditActivity activity;
    public ImageHelper imageHelper;
    public BlendTask blendTask;

    /**
     * Returns a new bitmap with the size and config of baseBitmap. The base is drawn first, then
     * the overlay is stretched to the same size and drawn on top with alpha progress. Paint alpha
     * covers 0 to 255, so 255 shows only the overlay where it is opaque, 0 shows only the base,
     * and 128 gives roughly an even mix.
     */
    public static Bitmap blendBitmaps(Bitmap baseBitmap, Bitmap overlayBitmap, int progress)
    {
        // Scaling first makes the overlay cover the whole result even when the two sizes differ.
        // Only the local parameter is reassigned; the caller's bitmap object is not modified.
        overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, baseBitmap.getWidth(), baseBitmap.getHeight(), true);
        Log.e("ProgressValue ", progress + "");
        Bitmap resultBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        paint.setAlpha(progress);

        // A null paint draws the base at full opacity, so the base shows through wherever the
        // overlay is faded.
        canvas.drawBitmap(baseBitmap, 0f, 0f, null);

        //overlay
        canvas.drawBitmap(overlayBitmap, 0f, 0f, paint);

        return resultBitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rel = inflater.inflate(R.layout.rel_blending, container, false);
        filtersList = rel.findViewById(R.id.filtersList);
        filtersList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        filtersList.setHasFixedSize(true);
        filterAdapter = new FilterAdapter(getActivity(), this);
        filtersList.setAdapter(filterAdapter);
        imageHelper = new ImageHelper(activity);
        filterSeekbar = rel.findViewById(R.id.FilterSeekbar);
        opacitySeekbar = rel.findViewById(R.id.FilterOpacitySeekbar);

        intensityLabel = rel.findViewById(R.id.tvIntensity);
        opacityLabel = rel.findViewById(R.id.tvOpacity);

        blendTask = new BlendTask(imageHelper);


        // Both sliders and both labels start hidden; they appear only after a non-zero blend is
        // selected.
        opacitySeekbar.setVisibility(View.INVISIBLE);
        filterSeekbar.setVisibility(View.INVISIBLE);

        opacityLabel.setVisibility(View.INVISIBLE);
        intensityLabel.setVisibility(View.INVISIBLE);

        // Each listener receives this fragment, so it can reach the sliders and blend task through
        // the public fields.
        filterSeekbar.setOnSeekChangeListener(new FilterSeekListener(this));

        opacitySeekbar.setOnSeekChangeListener(new OpacitySeekListener(this));
        return rel;
    }

    /**
     * The position is stored as PhotoHelper.selectedBlendIndex. Index 0 hides the sliders and
     * restores the unfiltered image. Any other index shows the sliders at full opacity and intensity
     * 70, then starts a blend.
     */
    @Override
    public void onFilterSelected(int position) {
        selectBlend(position);
    }

    public void selectBlend(int index) {
        PhotoHelper.showAds = true;
        PhotoHelper.selectedBlendIndex = index;
        if (index == 0) {
            opacitySeekbar.setVisibility(View.INVISIBLE);

            filterSeekbar.setVisibility(View.INVISIBLE);

            opacityLabel.setVisibility(View.INVISIBLE);
            intensityLabel.setVisibility(View.INVISIBLE);

            // Clearing the blend bitmap and copying the overlay bitmap into the filter slot
            // discards any blend result. The main image view then shows that bitmap.
            PhotoHelper.blendRegistry.bitmap = null;
            PhotoHelper.filterRegistry.bitmap = PhotoHelper.overlayRegistry.bitmap;
            EditActivity.mainImageView.setImageBitmap(PhotoHelper.filterRegistry.getBitmap());

        } else {

            // Opacity 255 matches full paint alpha. Intensity 70 is the same value passed to the
            // task below, so the slider position and the first blend agree.
            opacitySeekbar.setProgress(255);
            filterSeekbar.setProgress(70);

            opacitySeekbar.setVisibility(View.VISIBLE);
            filterSeekbar.setVisibility(View.VISIBLE);

            opacityLabel.setVisibility(View.VISIBLE);
            intensityLabel.setVisibility(View.VISIBLE);

            // A fresh BlendTask is created for each selection rather than reusing the one built in
            // onCreateView.
            blendTask = new BlendTask(imageHelper);
            blendTask.execute(70);
        }


    }
}
