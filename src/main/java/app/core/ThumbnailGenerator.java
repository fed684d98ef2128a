/*
 * Fills the static PhotoHelper.bitmapCache with 18 bitmaps. Slot 0 holds the source, or a scaled
 * default when there is no source, and slot 1 holds the app icon scaled to 300x300. Slots 2 to 17
 * each hold the source rendered through one PreviewFilter. The constructor points a single
 * FilterPipeline at the source and applies it once. loadThumbnails then reuses that pipeline for
 * every slot, each time setting the effect, emptying the chain, adding the effect, applying and
 * rendering. Because this pipeline state carries over between slots, the steps for each slot must
 * run in that order.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prinolix.ai.cartoonface.R;

/**
 * Renders the source bitmap through each preview filter and stores the
 * results in {@link AppState#bitmapCache}.
 */
public class ThumbnailGenerator {

    /**
     * A single pipeline serves every slot, and its effect and chain are overwritten for each one.
     */
    public FilterPipeline filterPipeline;
    public Context context;
    public Bitmap sourceBitmap;

    public ThumbnailGenerator(Context context, Bitmap sourceBitmap) {
        this.context = context;
        // The pipeline is given the source both as its bitmap and as its chain's source, then
        // applied once before any preview filter is added.
        this.filterPipeline = new FilterPipeline(context);
        filterPipeline.bitmap = sourceBitmap;
        filterPipeline.chain.setSource(sourceBitmap, false);
        filterPipeline.apply();
        // Kept for slot 0. When it is null, loadThumbnails uses the style registry's bitmap
        // instead.
        this.sourceBitmap = sourceBitmap;
    }

    /**
     * Fills the cache: slot 0 with the source, slot 1 with the app icon,
     * slots 2 to 17 with the source rendered through each preview filter.
     */
    public void loadThumbnails() {
        // The array is created only when none exists. An existing array is reused and overwritten
        // slot by slot, so it must have at least 18 entries or a later write throws
        // ArrayIndexOutOfBoundsException.
        if (PhotoHelper.bitmapCache == null)
            PhotoHelper.bitmapCache = new Bitmap[18];

        // Slot 0 — the source bitmap, or the default bitmap scaled to 300x300.
        int size = 300;
        // A non-null source is stored as is, without scaling. Only the fallback bitmap is scaled
        // to 300x300.
        if (sourceBitmap != null) {
            PhotoHelper.bitmapCache[0] = sourceBitmap;
        } else {
            PhotoHelper.bitmapCache[0] = PhotoHelper.scaleBitmap(PhotoHelper.styleRegistry.bitmap, size, size);
        }

        // Slot 1 — the app icon, decoded at a third of its size, scaled to 300x300.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory uses power-of-two sample sizes and rounds 3 down to 2. A 900x900 icon
        // therefore decodes as 450x450 before being scaled to 300x300.
        options.inSampleSize = 3;
        Bitmap icon = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.ic_cf_icon, options);
        PhotoHelper.bitmapCache[1] = PhotoHelper.scaleBitmap(icon, size, size);

        // ---- Slot 2 ----
        PreviewFilter2 filter2 = new PreviewFilter2(context);
        // One pipeline and chain serve every slot. The chain is emptied before each add, so each
        // slot shows the source through its own filter alone.
        filterPipeline.effect = filter2;
        // Without this clear, filters would pile up in the chain, and slot n would show filters 2
        // through n stacked on top of each other.
        filterPipeline.chain.filters.clear();
        filterPipeline.chain.add(filterPipeline.effect);
        // apply runs after the chain changes and before render, so the rendered bitmap reflects
        // the filter just added.
        filterPipeline.apply();
        PhotoHelper.bitmapCache[2] = filterPipeline.render();

        // ---- Slot 3 ----
        PreviewFilter3 filter3 = new PreviewFilter3(context);
        // Same four steps as slot 2. A new filter object is created for every slot each time
        // loadThumbnails runs, sixteen in all.
        filterPipeline.effect = filter3;
        filterPipeline.chain.filters.clear();
        filterPipeline.chain.add(filterPipeline.effect);
        filterPipeline.apply();
        PhotoHelper.bitmapCache[3] = filterPipeline.render();

        // ---- Slot 4 ----
        PreviewFilter4 filter4 = new PreviewFilter4(context);
        filterPipeline.effect = filter4;
        filterPipeline.chain.filters.clear();
        filterPipeline.chain.add(filterPipeline.effect);
        filterPipeline.apply();
        PhotoHelper.bitmapCache[4] = filterPipeline.render();

        // ---- Slot 5 ----
        PreviewFilter5 filter5 = new PreviewFilter5(context);
        filterPipeline.effect = filter5;
        filterPipeline.chain.filters.clear();
        filterPipeline.chain.add(filterPipeline.effect);
        filterPipeline.apply();
        PhotoHelper.bitmapCache[5] = filterPipeline.render();

        // ---- Slot 6 ----
        PreviewFilter6 filter6 = new PreviewFilter6(context);
        filterPipeline.effect = filter6;
        filterPipeline.chain.filters.clear();
        filterPipeline.chain.add(filterPipeline.effect);
        filterPipeline.apply();
        PhotoHelper.bitmapCache[6] = filterPipeline.render();

        // ---- Slot 7 ----
        PreviewFilter7 filter7 = new PreviewFilter7(context);
        filterPipeline.effect = filter7;
        filterPipeline.chain.filters.clear();
        filterPipeline.chain.add(filterPipeline.effect);
        filterPipeline.apply();
        PhotoHelper.bitmapCache[7] = filterPipeline.render();

        // ---- Slot 8 ----
        PreviewFilter8 filter8 = new PreviewFilter8(context);
        filterPipeline.effect = filter8;
        filterPipeline.chain.filters.clear();
        filterPipeline.chain.add(filterPipeline.effect);
        filterPipeline.apply();
        PhotoHelper.bitmapCache[8] = filterPipeline.render();

        // ---- Slot 9 ----
        PreviewFilter9 filter9 = new PreviewFilter9(context);
        filterPipeline.effect = filter9;
        filterPipeline.chain.filters.clear();
        filterPipeline.chain.add(filterPipeline.effect);
        filterPipeline.apply();
        PhotoHelper.bitmapCache[9] = filterPipeline.render();

        // ---- Slot 10 ----
        PreviewFilter10 filter10 = new PreviewFilter10(context);
        filterPipeline.effect = filter10;
        filterPipeline.chain.filters.clear();
        filterPipeline.chain.add(filterPipeline.effect);
        filterPipeline.apply();
        // Slot numbers match the filter class numbers, so slot k holds the render made by
        // PreviewFilter k.
        PhotoHelper.bitmapCache[10] = filterPipeline.render();

        // ---- Slot 11 ----
        PreviewFilter11 filter11 = new PreviewFilter11(context);
        filterPipeline.effect = filter11;
        filterPipeline.chain.filters.clear();
        filterPipeline.chain.add(filterPipeline.effect);
        filterPipeline.apply();
        PhotoHelper.bitmapCache[11] = filterPipeline.render();

        // ---- Slot 12 ----
        PreviewFilter12 filter12 = new PreviewFilter12(context);
        filterPipeline.effect = filter12;
        filterPipeline.chain.filters.clear();
        filterPipeline.chain.add(filterPipeline.effect);
        filterPipeline.apply();
        PhotoHelper.bitmapCache[12] = filterPipeline.render();

        // ---- Slot 13 ----
        PreviewFilter13 filter13 = new PreviewFilter13(context);
        filterPipeline.effect = filter13;
        filterPipeline.chain.filters.clear();
        filterPipeline.chain.add(filterPipeline.effect);
        filterPipeline.apply();
        PhotoHelper.bitmapCache[13] = filterPipeline.render();

        // ---- Slot 14 ----
        PreviewFilter14 filter14 = new PreviewFilter14(context);
        filterPipeline.effect = filter14;
        filterPipeline.chain.filters.clear();
        filterPipeline.chain.add(filterPipeline.effect);
        filterPipeline.apply();
        PhotoHelper.bitmapCache[14] = filterPipeline.render();

        // ---- Slot 15 ----
        PreviewFilter15 filter15 = new PreviewFilter15(context);
        filterPipeline.effect = filter15;
        filterPipeline.chain.filters.clear();
        filterPipeline.chain.add(filterPipeline.effect);
        filterPipeline.apply();
        PhotoHelper.bitmapCache[15] = filterPipeline.render();

        // ---- Slot 16 ----
        PreviewFilter16 filter16 = new PreviewFilter16(context);
        filterPipeline.effect = filter16;
        filterPipeline.chain.filters.clear();
        filterPipeline.chain.add(filterPipeline.effect);
        filterPipeline.apply();
        PhotoHelper.bitmapCache[16] = filterPipeline.render();

        // ---- Slot 17 ----
        PreviewFilter17 filter17 = new PreviewFilter17(context);
        filterPipeline.effect = filter17;
        filterPipeline.chain.filters.clear();
        filterPipeline.chain.add(filterPipeline.effect);
        filterPipeline.apply();
        // Index 17 is the last slot of the 18-entry array. Adding another filter would need a
        // larger array.
        PhotoHelper.bitmapCache[17] = filterPipeline.render();
    }

}
