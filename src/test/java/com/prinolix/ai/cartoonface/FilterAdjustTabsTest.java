/*
 * Robolectric tests for the edit screen's filter and adjust tabs, run on a fresh 120x80 photo that
 * the editor opens before every test. The filter test picks preset rows and checks the colour
 * shift, the intensity bar's mixing, the dialog that row 1 opens and the restore that row 0 does.
 * The adjust test moves each of the ten bars in turn and requires a measure tied to that bar's
 * label to rise by more than 2, then moves the bar back. Finally it checks that reset-all shows
 * the starting picture and that the next touch clears the bars. Results are read from the main
 * image view and from the static PhotoHelper registries.
 */
package com.prinolix.ai.cartoonface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.ai.cartoonface.Activities.EditActivity;
import com.prinolix.ai.cartoonface.Utils.VyroSeekBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.IntToDoubleFunction;
import java.util.function.ToDoubleFunction;

import app.core.AdjustmentFragment;
import app.core.FilterFragment3;
import app.core.PhotoHelper;

/**
 * The edit screen's filter and adjust tabs. The photo (120x80): red left half, blue right half,
 * white square in the middle.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterAdjustTabsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private EditActivity edit;

    @Before
    public void open() throws Exception {
        AppTestSupport.resetState();
        edit = AppTestSupport.openEditor(AppTestSupport.writePhoto(folder.newFile("p.jpg"), 120, 80)).get();
    }

    @Test
    public void presetColoursThePhotoItsBarMixesAndRowsZeroAndOneRestoreAndRefer() {
        Bitmap photo = PhotoHelper.filterRegistry.bitmap;
        FilterFragment3 tab = (FilterFragment3) openTab(R.id.Btnfilter);
        // Row 2 is a preset; rows 0 and 1 are checked further down.
        click(tab.filterList, 2);
        Bitmap half = screen();
        assertSame(PhotoHelper.blendRegistry.getBitmap(), half);
        assertEquals(View.VISIBLE, tab.intensitySeekBar.getVisibility());
        assertEquals(127, tab.intensitySeekBar.getProgress());
        // Preset 2 is warm: the blue half gains red and loses blue.
        int before = photo.getPixel(100, 10), after = half.getPixel(100, 10);
        // Blue must drop by more than 5 so that a rounding-level change cannot pass.
        assertTrue(Color.red(after) > Color.red(before) && Color.blue(after) < Color.blue(before) - 5);
        tab.intensitySeekBar.setProgress(255);
        assertTrue(diff(photo, screen()) > diff(photo, half) * 1.5);
        tab.intensitySeekBar.setProgress(0);
        assertEquals(0, diff(photo, screen()), 0);

        // A different preset must change the picture by more than 1 in mean channel difference
        // from preset 2's result.
        click(tab.filterList, 3);
        assertTrue(diff(half, screen()) > 1);
        Bitmap shown = screen();
        // Row 1 opens a dialog that holds backgroundactionView and leaves the shown bitmap
        // unchanged.
        click(tab.filterList, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.backgroundactionView) != null);
        assertSame(shown, screen());
        click(tab.filterList, 0);
        assertSame(photo, screen());
        assertSame(photo, PhotoHelper.filterRegistry.bitmap);
        assertNull(PhotoHelper.blendRegistry.bitmap);
        assertEquals(View.GONE, tab.intensitySeekBar.getVisibility());
    }

    /**
     * x columns inside the red half (20) and the blue half (100).
     */
    static final int RED = 20, BLUE = 100;

    private interface Measure extends ToDoubleFunction<Bitmap> {
    }

    @Test
    public void eachAdjustBarMovesThePhotoAsItsLabelSaysAndResetAllPutsThemBack() {
        Bitmap photo = PhotoHelper.filterRegistry.bitmap;
        AdjustmentFragment tab = (AdjustmentFragment) openTab(R.id.Btnadjust);
        VyroSeekBar[] bars = {tab.sb_1, tab.sb_2, tab.sb_3, tab.sb_4, tab.sb_5, tab.sb_6, tab.sb_7, tab.sb_8, tab.sb_9, tab.sb_10};
        TextView[] labels = {tab.tvAdjustmentNameOne, tab.tvAdjustmentNameTwo, tab.tvAdjustmentNameThree, tab.tvAdjustmentNameFour,
                tab.tvAdjustmentNameFive, tab.tvAdjustmentNameSix, tab.tvAdjustmentNameSeven, tab.tvAdjustmentNameEight,
                tab.tvAdjustmentNameNine, tab.tvAdjustmentNameTen};
        String[] names = {"Brightness", "Contrast", "Saturation", "Hue", "Sharpness", "Warmth", "Vignette", "Tint", "Highlights", "Shadows"};
        // The target value for each bar. Highlights moves down to 0; sharpness, vignette and
        // shadows move to the 255 end; the rest move to 200.
        int[] moveTo = {200, 200, 200, 200, 255, 200, 255, 200, 0, 255};
        // What grows as each label says: highlights down darken the white square far more than
        // the blue half; shadows up lift the darker blue half more than the red.
        Measure[] grows = {
                b -> mean(b, FilterAdjustTabsTest::lum),
                b -> Math.sqrt(mean(b, p -> lum(p) * lum(p)) - Math.pow(mean(b, FilterAdjustTabsTest::lum), 2)),
                b -> mean(b, p -> Math.max(Color.red(p), Math.max(Color.green(p), Color.blue(p))) - Math.min(Color.red(p), Math.min(Color.green(p), Color.blue(p)))),
                b -> {
                    float[] hsv = new float[3];
                    Color.colorToHSV(b.getPixel(RED, 10), hsv);
                    // Maps the hue of a red-half pixel onto -180..180 and takes its distance from
                    // 0, so a shift either way counts: 350° becomes 10.
                    return Math.abs(hsv[0] > 180 ? hsv[0] - 360 : hsv[0]);
                },
                b -> {
                    double sum = 0;
                    // Sums the luminance steps along row 40, which crosses the red, white and blue
                    // edges; sharpening makes those steps larger.
                    for (int x = 1; x < b.getWidth(); x++) sum += Math.abs(lum(b.getPixel(x, 40)) - lum(b.getPixel(x - 1, 40)));
                    return sum;
                },
                b -> mean(b, p -> Color.red(p) - Color.blue(p)),
                b -> lum(b.getPixel(60, 40)) - lum(b.getPixel(0, 0)),
                b -> mean(b, p -> Color.red(p) + Color.blue(p) - 2 * Color.green(p)),
                b -> lum(b.getPixel(BLUE, 10)) - lum(b.getPixel(60, 40)),
                b -> lum(b.getPixel(BLUE, 10)) - lum(b.getPixel(RED, 10))};
        // The other measures, in order: mean luminance, standard deviation of luminance, mean of
        // the largest channel minus the smallest, mean red minus blue, centre luminance minus
        // corner luminance, and mean red plus blue minus twice green.
        for (int i = 0; i < 10; i++) {
            assertEquals(names[i], labels[i].getText().toString());
            int start = bars[i].getProgress();
            // Bar 7 (Tint) starts at 0; every other bar starts at 127.
            assertEquals(i == 7 ? 0 : 127, start);
            bars[i].setProgress(moveTo[i]);
            // Every bar's result is stored in filterRegistry, and that same object is what the
            // screen shows.
            assertSame(PhotoHelper.filterRegistry.bitmap, screen());
            assertTrue(names[i], grows[i].applyAsDouble(screen()) > grows[i].applyAsDouble(photo) + 2);
            // A moved bar turns its label golden.
            assertEquals(edit.getColor(R.color.golden), labels[i].getCurrentTextColor());
            bars[i].setProgress(start);
            // Moving a bar back to its start shows the photo object itself again.
            assertSame(names[i], photo, screen());
        }

        // Bars add up; "reset all" shows the photo and the next touch puts bars and labels back.
        bars[0].setProgress(200);
        bars[1].setProgress(200);
        Bitmap both = screen();
        // Brightness and contrast together must raise mean luminance by more than 20.
        assertTrue(mean(both, FilterAdjustTabsTest::lum) > mean(photo, FilterAdjustTabsTest::lum) + 20);
        edit.findViewById(R.id.tvResetAll).performClick();
        // Reset-all shows styleRegistry's bitmap.
        assertSame(PhotoHelper.styleRegistry.bitmap, screen());
        // Starting to drag any bar consumes the pending reset; that is what puts every bar and
        // label back.
        bars[4].listener.onStartTracking(bars[4]);
        assertFalse(EditActivity.resetRequested);
        for (int i = 0; i < 10; i++) {
            assertEquals(i == 7 ? 0 : 127, bars[i].getProgress());
            assertEquals(edit.getColor(R.color.white), labels[i].getCurrentTextColor());
        }
        // The bars start again from the photo: brightness is no longer in the result.
        bars[1].setProgress(200);
        // Only contrast is applied now, so mean luminance must sit at least 30 below the combined
        // result.
        assertTrue(mean(screen(), FilterAdjustTabsTest::lum) < mean(both, FilterAdjustTabsTest::lum) - 30);
    }

    private Fragment openTab(int button) {
        edit.findViewById(button).performClick();
        AppTestSupport.settle();
        return edit.getSupportFragmentManager().findFragmentById(R.id.fraggmentContainer);
    }

    private static void click(RecyclerView list, int position) {
        // Lays the list out as in the effect test, so the row has a view holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 10000, 300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppTestSupport.settle();
    }

    private static Bitmap screen() {
        return ((BitmapDrawable) EditActivity.mainImageView.getDrawable()).getBitmap();
    }

    private static double lum(int p) {
        // Weighted luminance; the weights sum to 1, so white gives 255.
        return 0.299 * Color.red(p) + 0.587 * Color.green(p) + 0.114 * Color.blue(p);
    }

    private static double mean(Bitmap b, IntToDoubleFunction f) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        // One bulk getPixels call reads the whole bitmap instead of one pixel at a time.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        double sum = 0;
        for (int p : px) sum += f.applyAsDouble(p);
        return sum / px.length;
    }

    private static double diff(Bitmap a, Bitmap b) {
        // Uses the effect test's definition, so both test classes measure difference the same way.
        return EffectTabsTest.diff(a, b);
    }
}
