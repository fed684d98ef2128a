/*
 * Runs the image filters on small generated bitmaps under Robolectric and judges each effect by
 * reading pixel values. steps() gives a 16x16 grey image with a sharp edge between columns 7 and 8
 * plus a small checker noise. That lets blur, sharpen, edge, posterize and smooth be told apart,
 * while colours() gives an 8x8 colour gradient. The tests cover the presets, the FilterPipeline
 * chain and overlay blend, the FilterManager effects added one after another, and the
 * FilterProcessor adjustment values.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageFilterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** 16x16 grey: dark left half, light right half, both with a checker of +6. */
    private static Bitmap steps() {
        int[] px = new int[256];
        for (int i = 0; i < 256; i++) {
            // Worked values: column 7, row 4 gives 60 + (7+4)%2*6 = 66, and column 8, row 4 gives
            // 190 + 0 = 190.
            int v = (i % 16 < 8 ? 60 : 190) + (i % 16 + i / 16) % 2 * 6;
            px[i] = Color.rgb(v, v, v);
        }
        return Bitmap.createBitmap(px, 16, 16, Bitmap.Config.ARGB_8888);
    }

    private static Bitmap colours() {
        int[] px = new int[64];
        // Red rises by 4 per pixel, so no two pixels are alike, while blue repeats in steps of 20
        // along each row of 8.
        for (int i = 0; i < 64; i++) px[i] = Color.rgb(i * 4, 200 - i * 3, 60 + i % 8 * 20);
        return Bitmap.createBitmap(px, 8, 8, Bitmap.Config.ARGB_8888);
    }

    private static int red(Bitmap b, int x, int y) {
        return Color.red(b.getPixel(x, y));
    }

    @Test
    public void presetsEachChangeThePhotoTheirOwnWay() throws Exception {
        Bitmap source = colours();
        List<int[]> seen = new ArrayList<>();
        seen.add(ImageFilter.pixels(source));
        // Each class from PresetFilter2 to PresetFilter16, then DefaultPresetFilter, is loaded by
        // name, so each needs a public Context constructor in app.core.
        for (int n = 2; n <= 17; n++) {
            String name = n == 17 ? "DefaultPresetFilter" : "PresetFilter" + n;
            ImageFilter filter = (ImageFilter) Class.forName("app.core." + name).getConstructor(Context.class).newInstance(context);
            int[] px = ImageFilter.pixels(filter.apply(source));
            // Each output must differ from the source and from every earlier preset's output.
            for (int[] other : seen) assertFalse(name, Arrays.equals(other, px));
            seen.add(px);
        }
    }

    @Test
    public void pipelineRendersChainInOrderAndBlendsOverlay() {
        Bitmap source = colours();
        FilterPipeline pipeline = new FilterPipeline(context);
        pipeline.chain.setSource(source, false);
        ImageFilter mono = new PresetFilter15(context), warm = new PresetFilter2(context);
        pipeline.chain.add(mono);
        int grey = pipeline.render().getPixel(3, 3);
        // PresetFilter15 output must be grey, with red and blue within 1 of each other.
        assertEquals(Color.red(grey), Color.blue(grey), 1);
        pipeline.chain.add(warm);
        // Rendering the chain must equal applying the filters in the order they were added, mono
        // first and then warm.
        assertArrayEquals(ImageFilter.pixels(warm.apply(mono.apply(source))), ImageFilter.pixels(pipeline.render()));
        int warmed = pipeline.render().getPixel(3, 3);
        assertTrue(Color.red(warmed) > Color.blue(warmed) + 20);

        // The overlay tab: screen blend, white lightens to white, black leaves the photo.
        int[] overlay = new int[64];
        Arrays.fill(overlay, 0, 32, Color.WHITE);
        Arrays.fill(overlay, 32, 64, Color.BLACK);
        ImageFilter blend = new BlendFilter();
        // Rows 0 to 3 of the overlay are white and rows 4 to 7 are black, so pixel (2,1) checks
        // the white half and (2,6) the black half.
        blend.setBitmap(Bitmap.createBitmap(overlay, 8, 8, Bitmap.Config.ARGB_8888));
        pipeline.setImage(source);
        pipeline.renderer.setFilter(blend);
        pipeline.requestRender();
        Bitmap blended = pipeline.getFilteredBitmap();
        assertEquals(Color.WHITE, blended.getPixel(2, 1));
        assertEquals(source.getPixel(2, 6), blended.getPixel(2, 6));
    }

    @Test
    public void glitchEffectsEachWorkInTheirDirection() {
        Bitmap source = steps();
        FilterManager manager = new FilterManager(context);
        manager.currentBitmap = source;
        manager.renderer.setImageBitmap(source, false);
        manager.requestRender();
        // With steps(), step is 190 - 66 = 124 across the edge and noise is 66 - 60 = 6 from the
        // checker alone.
        int step = red(source, 8, 4) - red(source, 7, 4), noise = red(source, 3, 4) - red(source, 2, 4);

        manager.addFilter(new BlurFilter(50));
        Bitmap blur = manager.build();
        // Each build is checked right after its addFilter, with thresholds measured against step:
        // here blur must cut the edge below 62.
        assertTrue(red(blur, 8, 4) - red(blur, 7, 4) < step / 2);
        manager.addFilter(new ContrastFilter(50));
        Bitmap contrast = manager.build();
        assertTrue(red(contrast, 12, 4) - red(contrast, 3, 4) > 200);
        manager.addFilter(new SharpenFilter(50));
        Bitmap sharp = manager.build();
        assertTrue(red(sharp, 8, 4) - red(sharp, 7, 4) > step + 100);
        manager.addFilter(new EdgeFilter(50));
        Bitmap edges = manager.build();
        // The edge column must reach 255 while the flat areas on both sides stay below 50.
        assertTrue(red(edges, 8, 4) == 255 && red(edges, 3, 4) < 50 && red(edges, 12, 4) < 50);
        manager.addFilter(new PosterizeFilter(50));
        Set<Integer> levels = new HashSet<>();
        for (int p : ImageFilter.pixels(manager.build())) levels.add(p);
        // Posterize must leave exactly two distinct pixel values across the whole image.
        assertEquals(2, levels.size());
        manager.addFilter(new SmoothFilter(50));
        Bitmap smooth = manager.build();
        // Smooth must shrink the checker noise of 6 while keeping the edge within 6 of its
        // original 124.
        assertTrue(Math.abs(red(smooth, 3, 4) - red(smooth, 2, 4)) < Math.abs(noise));
        assertTrue(red(smooth, 8, 4) - red(smooth, 7, 4) >= step - 6);
    }

    @Test
    public void adjustmentsStartNeutralAndBrightnessAndVignetteWork() {
        Bitmap photo = steps();
        FilterProcessor processor = new FilterProcessor(context, photo);
        float[] values = FilterProcessor.START.clone();
        // Neutral START values must return the same Bitmap object, not a copy.
        assertSame(photo, processor.apply(values));

        // Index 0 at 200 must lift the mean by more than 20 levels; it is then set to 127 for the
        // vignette check.
        values[0] = 200;
        assertTrue(mean(processor.apply(values)) > mean(photo) + 20);
        values[0] = 127;
        // Index 6 at 255 must darken the corner by more than 20 while the centre pixel stays
        // within 1 of the source.
        values[6] = 255;
        Bitmap vignette = processor.apply(values);
        assertTrue(red(vignette, 0, 0) < red(photo, 0, 0) - 20);
        assertEquals(red(photo, 8, 8), red(vignette, 8, 8), 1);
    }

    private static double mean(Bitmap b) {
        double sum = 0;
        for (int p : ImageFilter.pixels(b)) sum += Color.red(p) + Color.green(p) + Color.blue(p);
        // The divisor assumes 256 pixels and 3 channels, so this helper only suits the 16x16
        // steps() image.
        return sum / 256 / 3;
    }
}
