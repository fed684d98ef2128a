/*
 * Shows a horizontal list of filters for the editor and applies the tapped one to the shared
 * image. onCreateView inflates the layout and wires the adapter, which reports taps back through
 * onFilterSelected. When activity is set, it also builds a dialog whose action button calls
 * PhotoHelper.openOwnAppOnMarket. applyFilter reads and writes the static bitmaps in PhotoHelper's
 * registries. The overlay bitmap is the base, the filter bitmap holds the rendered filter output,
 * and the blend bitmap is their mix, which EditActivity.mainImageView shows.
 */
package app.core;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.ai.cartoonface.Activities.EditActivity;
import com.prinolix.ai.cartoonface.R;
import com.prinolix.ai.cartoonface.Utils.DanishTextView;
import com.prinolix.ai.cartoonface.Utils.VyroSeekBar;

public class FilterFragment3 extends Fragment implements FilterAdapter.Callback {
    public RecyclerView filterList;
    public FilterAdapter filterAdapter;

    /**
     * The intensity label and seek bar start hidden and are shown only once a real filter
     * (position 2 or above) is applied.
     */
    public DanishTextView intensityText;
    public VyroSeekBar intensitySeekBar;
    /**
     * Must be assigned before onCreateView runs, because the dialog and its buttons are built only
     * when this is non-null.
     */
    public EditActivity activity;
    public FilterEngine filterEngine;

    /**
     * Built in onCreateView; applyFilter relies on it for position 1.
     */
    public Dialog dialog;
    public TextView actionView;
    public ImageView dismissButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rel_filters, container, false);
        filterList = view.findViewById(R.id.filtersList);
        intensityText = view.findViewById(R.id.tvIntensity);
        intensitySeekBar = view.findViewById(R.id.FilterSeekbar);
        intensitySeekBar.setVisibility(View.GONE);
        intensityText.setVisibility(View.GONE);

        filterList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        filterList.setHasFixedSize(true);
        // The adapter gets this fragment as its Callback, so a tap comes back through
        // onFilterSelected.
        filterAdapter = new FilterAdapter(getActivity(), this);
        filterList.setAdapter(filterAdapter);
        // The listener is handed this fragment.
        intensitySeekBar.setOnSeekChangeListener(new IntensityChangeListener(this));

        if (activity != null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.vyro_cartoonface_refer);
            dismissButton = dialog.findViewById(R.id.backgrounddismissButton);
            actionView = dialog.findViewById(R.id.backgroundactionView);
            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhotoHelper.openOwnAppOnMarket(activity);
                }
            });
        }
        return view;
    }

    @Override
    public void onFilterSelected(int position) {
        applyFilter(position);
    }

    // Position 0 restores the unfiltered image, position 1 opens the dialog, any other position applies a filter.
    public void applyFilter(int position) {
        filterList.scrollToPosition(position + 2);
        // RecyclerView.NO_POSITION (-1) returns here, leaving the image and registries unchanged.
        if (position == RecyclerView.NO_POSITION) return;
        // Resets to the base image: it clears the blend, points the filter bitmap back at the
        // overlay bitmap, and shows that overlay.
        if (position == 0) {
            intensitySeekBar.setVisibility(View.GONE);
            intensityText.setVisibility(View.GONE);
            PhotoHelper.blendRegistry.bitmap = null;
            PhotoHelper.filterRegistry.bitmap = PhotoHelper.overlayRegistry.bitmap;
            EditActivity.mainImageView.setImageBitmap(PhotoHelper.overlayRegistry.bitmap);
        } else if (position == 1) {
            // Requires the dialog to have been built in onCreateView, which happens only when
            // activity was set.
            dialog.show();
        } else {
            intensitySeekBar.setVisibility(View.VISIBLE);
            intensityText.setVisibility(View.VISIBLE);
            // A new FilterEngine is created on every apply, so no pipeline state carries over from
            // an earlier filter.
            filterEngine = new FilterEngine(getActivity());
            FilterRegistry filterRegistry = PhotoHelper.filterRegistry;

            ImageFilter filterEffect;
            // Positions 2 to 16 each map to the PresetFilter with the same number. For example, 9
            // gives PresetFilter9, and any other value, such as 17, falls through to
            // DefaultPresetFilter.
            if (position == 2) {
                filterEffect = new PresetFilter2(filterEngine.context);
            } else if (position == 3) {
                filterEffect = new PresetFilter3(filterEngine.context);

            } else if (position == 4) {
                filterEffect = new PresetFilter4(filterEngine.context);
            } else if (position == 5) {
                filterEffect = new PresetFilter5(filterEngine.context);

            } else if (position == 6) {
                filterEffect = new PresetFilter6(filterEngine.context);
            } else if (position == 7) {
                filterEffect = new PresetFilter7(filterEngine.context);

            } else if (position == 8) {
                filterEffect = new PresetFilter8(filterEngine.context);
            } else if (position == 9) {
                filterEffect = new PresetFilter9(filterEngine.context);

            } else if (position == 10) {
                filterEffect = new PresetFilter10(filterEngine.context);
            } else if (position == 11) {
                filterEffect = new PresetFilter11(filterEngine.context);

            } else if (position == 12) {
                filterEffect = new PresetFilter12(filterEngine.context);
            } else if (position == 13) {
                filterEffect = new PresetFilter13(filterEngine.context);

            } else if (position == 14) {
                filterEffect = new PresetFilter14(filterEngine.context);
            } else if (position == 15) {
                filterEffect = new PresetFilter15(filterEngine.context);
            } else if (position == 16) {
                filterEffect = new PresetFilter16(filterEngine.context);
            } else {
                filterEffect = new DefaultPresetFilter(filterEngine.context);
            }

            // The filter must be set on both the pipeline and its renderer before the render
            // request, so the bitmap read next reflects this filter.
            FilterPipeline pipeline = filterEngine.pipeline;
            pipeline.filter = filterEffect;
            pipeline.renderer.setFilter(pipeline.filter);
            pipeline.requestRender();
            filterRegistry.bitmap = filterEngine.pipeline.getFilteredBitmap();
            // Mixes the filtered output over the base at alpha 127 of 255, so the filter shows at
            // about half strength.
            PhotoHelper.blendRegistry.setBitmap(blendBitmaps(PhotoHelper.overlayRegistry.bitmap, PhotoHelper.filterRegistry.getBitmap(), 127));
            // Keeps the seek bar in step with the 127 alpha just used for the blend.
            intensitySeekBar.setProgress(127f);
            EditActivity.mainImageView.setImageBitmap(PhotoHelper.blendRegistry.getBitmap());
        }
    }

    // Draws bitmap2, scaled to bitmap1's size, over bitmap1 with the given alpha.
    public static Bitmap blendBitmaps(Bitmap bitmap1, Bitmap bitmap2, int progress) {
        // Scales bitmap2 to bitmap1's exact size, so drawing it at (0,0) covers the base with no
        // gaps or overhang.
        Bitmap bitmap = Bitmap.createScaledBitmap(bitmap2, bitmap1.getWidth(), bitmap1.getHeight(), true);
        Log.e("ProgressValue ", "" + progress);
        // The result takes bitmap1's size and pixel config, so its output matches the base image.
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(),
                bitmap1.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        // Paint alpha runs from 0 to 255. At 0 only bitmap1 shows, at 255 bitmap2 fully covers it,
        // and 127 gives a roughly even mix.
        paint.setAlpha(progress);

        // The base is drawn first, fully opaque, with no paint, and the scaled bitmap is then
        // drawn on top through the alpha paint.
        canvas.drawBitmap(bitmap1, 0f, 0f, null);
        canvas.drawBitmap(bitmap, 0f, 0f, paint);
        return resultBitmap;
    }
}
