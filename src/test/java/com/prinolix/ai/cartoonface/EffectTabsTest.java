/*
 * Robolectric tests for the edit screen's effect tabs. Before every test the editor opens on a
 * freshly written 120x80 photo. A test clicks a tab button, clicks rows in that tab's list and
 * moves its intensity bar, then compares what the main image view draws with the photo using a
 * mean per-channel difference. The static PhotoHelper registries carry state between steps and
 * tabs: filterRegistry holds the photo, overlayRegistry the picture a tab starts from, and
 * blendRegistry the mixed result. openTab, row and click lay out the list and settle the main
 * looper, so every click has taken effect before the asserts read the screen.
 */
package com.prinolix.ai.cartoonface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.ai.cartoonface.Activities.EditActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.EffectFragment;
import app.core.FilterEditor;
import app.core.FilterListener;
import app.core.GlitchFragment;
import app.core.ImageFilter;
import app.core.PhotoHelper;
import app.core.ShimmerFragment;

/**
 * The edit screen's glitch, rain, snow and shimmer tabs, and the thumbnails their lists show.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectTabsTest {

    /**
     * Gives each test its own empty folder, so the photo file never outlives the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private EditActivity edit;

    @Before
    public void open() throws Exception {
        // The registries are static, so without this reset they would still hold the previous
        // test's bitmaps.
        AppTestSupport.resetState();
        edit = AppTestSupport.openEditor(AppTestSupport.writePhoto(folder.newFile("p.jpg"), 120, 80)).get();
    }

    @Test
    public void glitchTabAppliesItsEffects() {
        pickFollowBarAndRestore(R.id.Btnleaks, GlitchFragment.class);
    }

    @Test
    public void rainTabLaysItsPicturesOver() {
        pickFollowBarAndRestore(R.id.Btnrain, FilterEditor.class);
    }

    @Test
    public void snowTabLaysItsPicturesOver() {
        pickFollowBarAndRestore(R.id.Btnsnow, FilterListener.class);
    }

    @Test
    public void shimmerTabLaysItsPicturesOver() {
        pickFollowBarAndRestore(R.id.Btnshimmer, ShimmerFragment.class);
    }

    /**
     * Row 1 shows the effect mixed over the photo at 127 and keeps it in the registries; the bar
     * mixes at its value (0: the photo); row 0 gives the photo back and hides the bar; the next tab
     * starts from the kept result.
     */
    private void pickFollowBarAndRestore(int button, Class<?> type) {
        // Read before the tab opens, so the later assertSame calls can prove that the very same
        // bitmap object comes back, not an equal copy.
        Bitmap photo = PhotoHelper.filterRegistry.bitmap;
        EffectFragment tab = openTab(button);
        assertTrue(type.isInstance(tab));
        // A fresh tab starts from the photo object itself.
        assertSame(photo, PhotoHelper.overlayRegistry.bitmap);

        click(tab.filtersList, 1);
        Bitmap half = screen();
        assertSame(PhotoHelper.blendRegistry.getBitmap(), half);
        // A picked row starts its bar at 127, about half of the 0..255 range.
        assertEquals(127, tab.intensitySeekBar.getProgress());
        assertEquals(View.VISIBLE, tab.intensitySeekBar.getVisibility());
        double atHalf = diff(photo, half);
        // diff is a mean over 120*80 pixels times 3 channels, so 0.1 means the absolute channel
        // differences sum to more than 2880.
        assertTrue(atHalf > 0.1);
        tab.intensitySeekBar.setProgress(255);
        // At full strength the change must be more than 1.5 times the half-mix change: a half-mix
        // difference of 10 needs more than 15 here.
        assertTrue(diff(photo, screen()) > atHalf * 1.5);
        tab.intensitySeekBar.setProgress(0);
        // A delta of 0 means the bar at 0 must reproduce the photo exactly, pixel for pixel.
        assertEquals(0, diff(photo, screen()), 0);

        click(tab.filtersList, 0);
        assertSame(photo, screen());
        assertSame(photo, PhotoHelper.filterRegistry.bitmap);
        assertNull(PhotoHelper.blendRegistry.bitmap);
        assertEquals(View.GONE, tab.intensitySeekBar.getVisibility());

        // Picking row 1 again and reopening the same tab checks that the tab's result, not the
        // photo, becomes the next starting picture.
        click(tab.filtersList, 1);
        Bitmap kept = screen();
        openTab(button);
        assertSame(kept, PhotoHelper.overlayRegistry.bitmap);
    }

    @Test
    public void snowProChoiceShowsTheTeaserWhileAdsAreOnAndIsDroppedOnLeaving() {
        Bitmap photo = PhotoHelper.filterRegistry.bitmap;
        EffectFragment tab = openTab(R.id.Btnsnow);
        // Row 5 is marked pro; the next line reads its badge from the laid-out row.
        click(tab.filtersList, 5);
        assertEquals(View.VISIBLE, row(tab.filtersList, 5).findViewById(R.id.imgPro).getVisibility());
        assertEquals(View.VISIBLE, edit.premiumLayout.getVisibility());
        assertTrue(EditActivity.hasPendingEdit && diff(photo, screen()) > 0.1);
        // A non-pro row hides the teaser again, and a second pro row (11) brings it back.
        click(tab.filtersList, 1);
        assertEquals(View.GONE, edit.premiumLayout.getVisibility());
        click(tab.filtersList, 11);
        assertEquals(View.VISIBLE, edit.premiumLayout.getVisibility());

        // Leaving the tab drops the pro result: the next tab starts from the photo.
        openTab(R.id.Btnrain);
        assertEquals(View.GONE, edit.premiumLayout.getVisibility());
        assertSame(photo, screen());
        assertSame(photo, PhotoHelper.overlayRegistry.bitmap);

        // With adLoaded set, the pro row 10 applies its effect without showing the teaser.
        PhotoHelper.adLoaded = true;
        tab = openTab(R.id.Btnsnow);
        click(tab.filtersList, 10);
        assertEquals(View.GONE, edit.premiumLayout.getVisibility());
        assertTrue(diff(photo, screen()) > 0.1);
    }

    @Test
    public void thumbnailTaskRendersEachEffectAndPreview() throws Exception {
        // diff walks the first bitmap's size and reads the same pixels from the second, so the
        // source is scaled to 150x150 to match the thumbnails it is compared with.
        Bitmap source = Bitmap.createScaledBitmap(PhotoHelper.styleRegistry.bitmap, 150, 150, true);
        allDiffer(source, PhotoHelper.glitchThumbnails, 0, 6);
        // Slots 2..17 are compared with slot 0, which is their common source; slot 1 is not
        // checked.
        allDiffer(PhotoHelper.bitmapCache[0], PhotoHelper.bitmapCache, 2, 18);
        // Each preview slot shows its own filter alone over the source.
        for (int i = 2; i < 18; i++) {
            // PreviewFilter2 through PreviewFilter17 are loaded by name, and each is built with
            // the activity as its Context.
            ImageFilter filter = (ImageFilter) Class.forName("app.core.PreviewFilter" + i)
                    .getConstructor(Context.class).newInstance(edit);
            // Below 0.5 leaves room for small rounding differences between the task's render and
            // this one.
            assertTrue("" + i, diff(filter.apply(PhotoHelper.bitmapCache[0]), PhotoHelper.bitmapCache[i]) < 0.5);
        }
    }

    /** pictures[from..to) differ from the source and from each other. */
    private static void allDiffer(Bitmap source, Bitmap[] pictures, int from, int to) {
        // Checks every pair once: for the 16 preview slots that is 16 source checks plus 120 pair
        // checks.
        for (int i = from; i < to; i++) {
            assertTrue("" + i, diff(source, pictures[i]) > 0.1);
            for (int j = from; j < i; j++) {
                assertTrue(i + "/" + j, diff(pictures[j], pictures[i]) > 0.1);
            }
        }
    }

    private EffectFragment openTab(int button) {
        edit.findViewById(button).performClick();
        AppTestSupport.settle();
        // The cast throws if the container holds a fragment that is not an EffectFragment.
        return (EffectFragment) edit.getSupportFragmentManager().findFragmentById(R.id.fraggmentContainer);
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying the list out at 10000x300 creates view holders for the rows; a row
        // without a holder would make findViewHolderForAdapterPosition return null and the click
        // fail.
        list.measure(0, 0);
        list.layout(0, 0, 10000, 300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(RecyclerView list, int position) {
        row(list, position).performClick();
        AppTestSupport.settle();
    }

    private static Bitmap screen() {
        // Reads the static main view's drawable, which must be a BitmapDrawable.
        return ((BitmapDrawable) EditActivity.mainImageView.getDrawable()).getBitmap();
    }

    /** Mean difference per channel, 0..255. */
    static double diff(Bitmap a, Bitmap b) {
        // A long holds the sum safely: at most 765 for each pixel.
        long sum = 0;
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                int p = a.getPixel(x, y), q = b.getPixel(x, y);
                sum += Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
                        + Math.abs(Color.blue(p) - Color.blue(q));
            }
        }
        // Divides by 3 channels and then by the pixel count. Alpha is ignored. For example, a 1x1
        // pair differing only by 30 in red gives 30 / 3 / 1 / 1 = 10.
        return sum / 3.0 / a.getWidth() / a.getHeight();
    }
}
