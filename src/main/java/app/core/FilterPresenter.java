/*
 * Shows a horizontal list of filters and applies the chosen one to the image being edited.
 * Position 0 restores the unfiltered base image. Any other position loads an overlay asset, runs
 * it through a FilterPipeline with a BlendFilter, and shows a half-strength mix. State is shared
 * through static PhotoHelper registries: overlayRegistry holds the base bitmap, filterRegistry the
 * filtered result, and blendRegistry the bitmap on screen. editActivity has to be assigned before
 * onCreateView for the refer dialog to exist, and it is passed to the loader and the pipeline on
 * every non-zero selection.
 */
package app.core;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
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

public class FilterPresenter extends Fragment implements FilterAdapter.Callback {
    public RecyclerView filtersList;
    public DanishTextView intensityText;
    public EditActivity editActivity;
    public VyroSeekBar intensitySeekBar;
    public Dialog referDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.rel_leaks, container, false);
        filtersList = view.findViewById(R.id.filtersList);
        intensityText = view.findViewById(R.id.tvIntensity);
        // The seek bar and its label start hidden and are shown only after a filter other than
        // position 0 is picked.
        intensitySeekBar = view.findViewById(R.id.FilterSeekbar);
        intensitySeekBar.setVisibility(View.GONE);
        intensityText.setVisibility(View.GONE);

        filtersList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        filtersList.setHasFixedSize(true);

        // This fragment is the adapter's callback, so item taps come back through
        // onFilterSelected.
        FilterAdapter filterAdapter = new FilterAdapter(getActivity(), this);

        filtersList.setAdapter(filterAdapter);

        intensitySeekBar.setOnSeekChangeListener(new IntensitySeekListener(this));

        // When editActivity is still null here, no dialog is built and referDialog stays null.
        if (editActivity!=null){
            referDialog = new Dialog(editActivity);
            referDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            referDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            referDialog.setContentView(R.layout.vyro_cartoonface_refer);

            ImageView dismissButton = referDialog.findViewById(R.id.backgrounddismissButton);
            TextView actionView = referDialog.findViewById(R.id.backgroundactionView);

            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    referDialog.dismiss();
                }
            });
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhotoHelper.openOwnAppOnMarket(editActivity);
                }
            });

        }

        return view;
    }


    /**
     * The output takes bitmap1's size and config. bitmap1 is drawn fully opaque, then bitmap2 is
     * drawn over it at the origin with alpha equal to progress, where 0 to 255 means transparent
     * to opaque. For example, progress 127 over white with black gives about 127/255, roughly
     * half, so a mid grey. Any part of bitmap2 beyond bitmap1's size is cut off.
     */
    public static Bitmap blendBitmaps(Bitmap bitmap1, Bitmap bitmap2, int progress) {
        Log.e("ProgressValue ", "" + progress);
        final Bitmap outputBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1.getConfig());
        final Canvas canvas = new Canvas(outputBitmap);
        final Paint paint = new Paint();
        paint.setAlpha(progress);
        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(bitmap2, 0, 0, paint);
        return outputBitmap;
    }

    @Override
    public void onFilterSelected(int position) {
        selectFilter(position);
    }

    public void selectFilter(int position) {
        // The scroll runs before the NO_POSITION check, so a position of -1 still scrolls, to item
        // 1.
        filtersList.scrollToPosition(position + 2);

        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // Position 0 means no filter: the blend is cleared, the filter bitmap is set to the base,
        // and the base is shown.
        if (position == 0) {
            intensitySeekBar.setVisibility(View.GONE);
            intensityText.setVisibility(View.GONE);

            PhotoHelper.blendRegistry.bitmap = null;
            PhotoHelper.filterRegistry.bitmap = PhotoHelper.overlayRegistry.bitmap;
            EditActivity.mainImageView.setImageBitmap(PhotoHelper.overlayRegistry.bitmap);

        } else {
            intensitySeekBar.setVisibility(View.VISIBLE);
            intensityText.setVisibility(View.VISIBLE);

            BitmapRequest filterDrawable = ImageLoader.forActivity(editActivity).asBitmap();
            // The asset index is offset by one from the list position, so position 1 loads
            // overlayAssetPaths[2].
            filterDrawable.model = Uri.parse(PhotoHelper.overlayAssetPaths[position + 1]);
            filterDrawable.isModelSet = true;
            filterDrawable.intoTarget(new BitmapTarget() {

                @Override
                public void onResourceReady(Object obj, TransitionInfo transition) {
                    Bitmap imageBitmap = (Bitmap) obj;
                    // The overlay is stretched to the base bitmap's exact width and height,
                    // without keeping its aspect ratio, so the blend gets inputs of the same size.
                    imageBitmap = Bitmap.createScaledBitmap(imageBitmap, PhotoHelper.overlayRegistry.bitmap.getWidth(), PhotoHelper.overlayRegistry.bitmap.getHeight(), true);

                    FilterPipeline filterPipeline = new FilterPipeline(editActivity);
                    filterPipeline.setImage(PhotoHelper.overlayRegistry.bitmap);

                    ImageFilter wrapper = new BlendFilter();
                    wrapper.setBitmap(imageBitmap);
                    filterPipeline.filter = wrapper;
                    filterPipeline.renderer.setFilter(filterPipeline.filter);
                    filterPipeline.requestRender();

                    // filterRegistry keeps the full-strength result. blendRegistry gets a mix at
                    // alpha 127, and the seek bar is set to 127 so it matches what is shown.
                    PhotoHelper.filterRegistry.bitmap = filterPipeline.getFilteredBitmap();
                    PhotoHelper.blendRegistry.setBitmap(FilterPresenter.blendBitmaps(PhotoHelper.overlayRegistry.bitmap, PhotoHelper.filterRegistry.getBitmap(), 127));

                    intensitySeekBar.setProgress(127.0F);
                    EditActivity.mainImageView.setImageBitmap(PhotoHelper.blendRegistry.getBitmap());

                }
            });
        }


    }

}
