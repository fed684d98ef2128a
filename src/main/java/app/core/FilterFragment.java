/*
 * Shows a horizontal list of filters and runs the chosen one as a model through PIEProcessor on
 * the overlay bitmap. The result goes into PhotoHelper.filterRegistry and blendRegistry and is
 * shown in EditActivity.mainImageView. A seek bar then mixes the overlay and filtered bitmaps. All
 * state is shared through static PhotoHelper fields, with PhotoHelper.idle gating new requests.
 * onAttach must store the host activity before onCreateView passes it to the adapter and the
 * layout manager.
 */
package app.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatia.ai.PIEProcessor;
import com.prinolix.ai.cartoonface.Activities.EditActivity;
import com.prinolix.ai.cartoonface.R;
import com.prinolix.ai.cartoonface.Utils.VyroSeekBar;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import net.idik.lib.cipher.so.CipherClient;

public class FilterFragment extends Fragment implements FilterAdapter.Callback {

    public RecyclerView filterRecycler;
    public FilterAdapter filterAdapter;
    public EditActivity activity;
    public VyroSeekBar artSeekBar;

    /**
     * Runs after onAttach in the Fragment lifecycle, so activity is already set when the host is
     * an EditActivity, and null otherwise.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rel_background, container, false);
        filterRecycler = view.findViewById(R.id.filterRecycler);
        filterAdapter = new FilterAdapter(activity, this);
        filterRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The list's own size does not depend on its items, which lets RecyclerView skip relayout
        // of the whole list when items change.
        filterRecycler.setHasFixedSize(true);
        filterRecycler.setAdapter(filterAdapter);

        // Load EffectSeekbar
        artSeekBar = view.findViewById(R.id.artSeekbar);
        // Hidden until a model result arrives; applyFilter shows it again from its UI-thread
        // runnables.
        artSeekBar.setVisibility(View.GONE);
        artSeekBar.setOnSeekChangeListener(new SeekListener() {
            @Override
            public void onSeeking(TouchEvent touchEvent) {

            }

            @Override
            public void onStopTracking(SeekBarEvent seekBarEvent) {
                // Only the final slider position triggers a blend, so dragging does no work until
                // release; the blend reads overlayRegistry and filterRegistry, so both must
                // already be set by a filter run.
                PhotoHelper.blendRegistry.setBitmap(FilterFragment3.blendBitmaps(PhotoHelper.overlayRegistry.bitmap, PhotoHelper.filterRegistry.getBitmap(), seekBarEvent.getProgress()));
                EditActivity.mainImageView.setImageBitmap(PhotoHelper.blendRegistry.getBitmap());
            }

            @Override
            public void onStartTracking(SeekBarEvent internalEvent) {

            }
        });

        return view;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Any other host leaves activity null, and the adapter, toasts and filter runs that use it
        // would then fail.
        if (activity instanceof EditActivity) this.activity = (EditActivity) activity;
    }

    /**
     * Row 0 shows the photo itself, so it restores it; row n runs style n.
     */
    @Override
    public void onFilterSelected(int position) {
        // Example: tapping row 3 calls applyFilter(3), which loads the model whose name is built
        // from 3; tapping row 0 calls applyFilter(-1).
        applyFilter(position == 0 ? -1 : position);
    }

    /**
     * Position -1 restores the overlay bitmap without running a model. Any other position loads
     * model bytes and filters asynchronously. idle is false while the model runs: it is cleared
     * before the work and set true again in the UI-thread runnables, or at once when the model
     * can't be read, so taps in between show "Please wait".
     */
    public void applyFilter(int position) {

        try {
            artSeekBar.setVisibility(View.GONE);
            // Returns before touching any bitmap, so a second tap during a run changes nothing but
            // the toast.
            if (!PhotoHelper.idle) {
                Toast.makeText(activity, "Please wait", Toast.LENGTH_SHORT).show();
                return;
            }
            if (position == -1) {
                // Clearing the blend bitmap and pointing filterRegistry at the overlay makes later
                // reads of the filtered image return the unfiltered photo.
                PhotoHelper.blendRegistry.bitmap = null;
                PhotoHelper.filterRegistry.bitmap = PhotoHelper.overlayRegistry.bitmap;
                EditActivity.mainImageView.setImageBitmap(PhotoHelper.overlayRegistry.bitmap);
            } else {
                // Must run before scaleBitmap below, which reads styleMaxSize for both its width and
                // height arguments.
                PhotoHelper.updateStyleMaxSize(activity);

                PhotoHelper.idle = false;
                // Each new filter run starts the slider at 255 before blendBitmaps is next called
                // with its progress.
                artSeekBar.setProgress(255.0F);
                // Perform filtering here
                final PIEProcessor pieProcessor = new PIEProcessor();
                try {
                    activity.showLoading();
                    // Shows the queued ad only when PhotoHelper.adLoaded is false.
                    if (!PhotoHelper.adLoaded) activity.showQueuedAd(activity);

                    String modelNamePrefix = CipherClient.name1();
                    String modelNameSuffix = CipherClient.name2();
                    InputStream inputStream;
                    Log.e("PrismaStats", "Position is " + position);
                    // Picks the source: an asset whose name matches the effect_ pattern means the
                    // model is opened from assets, otherwise PhotoHelper.openHiddenFile supplies
                    // the stream.
                    if (PhotoHelper.assetExists(activity, "effect_" + position + ".vyro")) {
                        inputStream = activity.getAssets().open(modelNamePrefix + position + modelNameSuffix);
                        Log.e("PrismaStats", "Asset Exists");
                    } else {
                        inputStream = PhotoHelper.openHiddenFile(modelNamePrefix + position + modelNameSuffix);
                    }
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                    int nRead;
                    // Reads in 16384-byte chunks until read returns -1, so a model of any size
                    // ends up whole in buffer.
                    byte[] data = new byte[16384];

                    while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
                        buffer.write(data, 0, nRead);
                    }
                    inputStream.close();
                    buffer.flush();
                    // Holds the full model in memory; the stream is already closed.
                    final byte[] modelBytes = buffer.toByteArray();
                    // The same modelBytes array is then passed to createModelId.
                    PhotoHelper.get_SHA_256_SecurePassword(position, modelBytes);
                    Log.e("PrismaStats", "Output is  " + modelBytes);
                    // createModelId turns the bytes into a long id, wrapped in a LongHolder for
                    // process.
                    final com.seltatia.ai.LongHolder modelKey = new com.seltatia.ai.LongHolder(pieProcessor.createModelId(modelBytes, true));
                    // The bitmap passed in is scaled to styleMaxSize in both dimensions.
                    pieProcessor.process(activity, PhotoHelper.scaleBitmap(PhotoHelper.overlayRegistry.bitmap, PhotoHelper.styleMaxSize, PhotoHelper.styleMaxSize), modelKey, new FilterCallback() {
                        @Override
                        public void onResult(@Nullable Bitmap bitmap) {
                            // A null bitmap is reported to the user as a timeout; both branches
                            // show the filtered bitmap and set idle true again.
                            if (bitmap != null) {
                                if (PIEProcessor.handler != null) PIEProcessor.handler.removeMessages(0);
                                // Both registries get the new bitmap before the UI runnable shows
                                // filterRegistry, so the slider's later blend uses this result.
                                PhotoHelper.filterRegistry.bitmap = bitmap;
                                PhotoHelper.blendRegistry.setBitmap(bitmap);
                                // View changes and the idle reset go through runOnUiThread, which
                                // runs them at once when already on the UI thread and posts them
                                // otherwise.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        artSeekBar.setVisibility(View.VISIBLE);
                                        activity.hideLoading();
                                        activity.releaseAds();
                                        EditActivity.mainImageView.setImageBitmap(PhotoHelper.filterRegistry.getBitmap());
                                        PhotoHelper.idle = true;
                                    }
                                });
                                // Posted after the first runnable, so the model is released only
                                // after the result is shown and idle is reset.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pieProcessor.release(pieProcessor.modelId);
                                        artSeekBar.setVisibility(View.VISIBLE);
                                    }
                                });
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        artSeekBar.setVisibility(View.VISIBLE);
                                        activity.hideLoading();
                                        activity.releaseAds();
                                        // With no new result this shows whatever filterRegistry
                                        // held before the run.
                                        EditActivity.mainImageView.setImageBitmap(PhotoHelper.filterRegistry.getBitmap());
                                        PhotoHelper.idle = true;
                                    }
                                });
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pieProcessor.release(pieProcessor.modelId);
                                        artSeekBar.setVisibility(View.VISIBLE);
                                    }
                                });
                                Toast.makeText(activity, "Process timeout. Please try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (Exception exception) {
                    // Covers failures reading the model or starting the run, after idle was
                    // already set false.
                    exception.printStackTrace();
                    // No result comes: the loader goes and taps are taken again.
                    activity.hideLoading();
                    activity.releaseAds();
                    PhotoHelper.idle = true;
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            // Reached when loading fails before the inner try, for example if showing "Please
            // wait" or updateStyleMaxSize throws.
            Toast.makeText(activity, "This filter cannot be applied", Toast.LENGTH_SHORT).show();
        }
    }
}
