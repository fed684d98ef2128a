/*
 * Tests the edit screen's blend, overlay, filter, rain and sticker tabs, its compare, reset,
 * enlarge, cancel and back controls, the premium teaser, and saving. Each test opens an editor on
 * a fresh 120x80 photo and taps rows with pick. It then checks the picture on screen and
 * PhotoHelper's registries: styleRegistry holds the photo, and filterRegistry, overlayRegistry and
 * blendRegistry hold results. assertMix recomputes the expected linear mix per colour channel. The
 * registries and flags are statics, so state is reset before each test, and assertDropped checks
 * what cancel and back must clear.
 */
package com.prinolix.ai.cartoonface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.ai.cartoonface.Activities.EditActivity;
import com.prinolix.ai.cartoonface.Activities.GalleryActivity;
import com.prinolix.ai.cartoonface.Activities.ShareActivity;
import com.prinolix.ai.cartoonface.Activities.SplashActivityUpdated;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

import app.core.EffectFragment;
import app.core.FilterAdapter;
import app.core.FilterFragment2;
import app.core.FilterPresenter;
import app.core.PhotoHelper;

/**
 * The edit screen: the blend and overlay tabs, its controls and save.
 */
@RunWith(RobolectricTestRunner.class)
public class EditScreenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void reset() {
        AppTestSupport.resetState();
    }

    private EditActivity open() throws Exception {
        // folder.newFile() makes a new unique name on each call, so calling open() twice in one
        // test gives two separate photos.
        return AppTestSupport.openEditor(AppTestSupport.writePhoto(folder.newFile(), 120, 80)).get();
    }

    private static Bitmap shown() {
        return ((BitmapDrawable) EditActivity.mainImageView.getDrawable()).getBitmap();
    }

    private static void pick(RecyclerView list, int row) {
        // Settles first so that pending layout has run. If the row still has no holder, measure(0,
        // 0) passes UNSPECIFIED specs, letting the list size itself, and then it is laid out 2000
        // wide.
        AppTestSupport.settle();
        if (list.findViewHolderForAdapterPosition(row) == null) {
            list.measure(0, 0);
            list.layout(0, 0, 2000, 200);
        }
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** Asserts each channel of result at (x, y) is base's with top drawn over it at alpha. */
    private static void assertMix(Bitmap result, Bitmap base, Bitmap top, int alpha, int x, int y) {
        int r = result.getPixel(x, y), b = base.getPixel(x, y), t = top.getPixel(x, y);
        // The shifts 0, 8 and 16 cover blue, green and red; alpha is not checked.
        for (int s = 0; s <= 16; s += 8) {
            // Example: base 200, top 100, alpha 70 gives 200 + (-100*70)/255 = 200 - 27 = 173,
            // since integer division truncates toward zero. Each channel may differ by up to 3.
            int want = ((b >> s) & 255) + (((t >> s) & 255) - ((b >> s) & 255)) * alpha / 255;
            assertEquals("channel " + s, want, (r >> s) & 255, 3);
        }
    }

    @Test
    public void blendTabRowsBlendTheirPictureOverThePhotoAndBarsBlendAgain() throws Exception {
        EditActivity edit = open();
        Bitmap photo = PhotoHelper.styleRegistry.bitmap;
        // The blend tab is the one showing when the editor opens.
        FilterFragment2 blend = (FilterFragment2) edit.getSupportFragmentManager().findFragmentById(R.id.fraggmentContainer);
        assertSame(edit.blendFragment, blend);

        pick(blend.filtersList, 3);
        // Waits on the AsyncTask status because the blend runs in the background after the tap.
        AppTestSupport.waitFor(() -> blend.blendTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(View.VISIBLE, blend.filterSeekbar.getVisibility());
        assertEquals(View.VISIBLE, blend.opacitySeekbar.getVisibility());
        assertEquals(255, blend.opacitySeekbar.getProgress());
        // A picked row starts at full opacity (255) and a blend strength of 70.
        assertEquals(70, blend.filterSeekbar.getProgress());
        // filterRegistry holds the row's picture at full opacity, which serves as the top layer of
        // the mix.
        Bitmap picture = PhotoHelper.filterRegistry.bitmap;
        assertNotEquals(photo.getPixel(10, 10), picture.getPixel(10, 10));
        assertSame(PhotoHelper.blendRegistry.bitmap, shown());
        assertMix(shown(), photo, picture, 70, 10, 10);
        assertMix(shown(), photo, picture, 70, 100, 70);

        // Moving the blend bar re-mixes at once with no release: the view shows a new blend at
        // 200.
        blend.filterSeekbar.setProgress(200);
        assertSame(PhotoHelper.blendRegistry.bitmap, shown());
        assertMix(shown(), photo, picture, 200, 10, 10);

        // The opacity bar rewrites filterRegistry as the photo mixed with the picture at 100. The
        // screen then mixes the photo with that result at the blend bar's 200.
        blend.opacitySeekbar.setProgress(100);
        assertMix(PhotoHelper.filterRegistry.bitmap, photo, picture, 100, 10, 10);
        assertMix(shown(), photo, PhotoHelper.filterRegistry.bitmap, 200, 10, 10);

        // Row 0 hides both bars, puts the photo itself back in filterRegistry and on screen, and
        // empties blendRegistry.
        pick(blend.filtersList, 0);
        assertEquals(View.INVISIBLE, blend.filterSeekbar.getVisibility());
        assertEquals(View.INVISIBLE, blend.opacitySeekbar.getVisibility());
        assertSame(photo, PhotoHelper.filterRegistry.bitmap);
        assertSame(photo, shown());
        assertNull(PhotoHelper.blendRegistry.bitmap);
    }

    @Test
    public void overlayTabBlendsTheOverlayAssetAt127AndAgainWhenTheBarIsReleased() throws Exception {
        EditActivity edit = open();
        Bitmap photo = PhotoHelper.styleRegistry.bitmap;
        edit.findViewById(R.id.Btnoverlay).performClick();
        AppTestSupport.settle();
        FilterPresenter overlay = (FilterPresenter) edit.getSupportFragmentManager().findFragmentById(R.id.fraggmentContainer);

        pick(overlay.filtersList, 2);
        // The overlay work finishes asynchronously; a filled blendRegistry marks it done.
        AppTestSupport.waitFor(() -> PhotoHelper.blendRegistry.bitmap != null);
        assertEquals(View.VISIBLE, overlay.intensitySeekBar.getVisibility());
        assertEquals(127, overlay.intensitySeekBar.getProgress());
        Bitmap screened = PhotoHelper.filterRegistry.bitmap;
        assertNotEquals(photo.getPixel(10, 10), screened.getPixel(10, 10));
        assertSame(PhotoHelper.blendRegistry.bitmap, shown());
        assertMix(shown(), photo, screened, 127, 10, 10);

        // Moving the intensity bar without releasing it leaves the screen at 127.
        overlay.intensitySeekBar.setProgress(250);
        assertMix(shown(), photo, screened, 127, 10, 10);
        // Calling the stop-tracking listener stands for the release, which re-blends at the bar's
        // 250.
        shadowOf(overlay.intensitySeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(overlay.intensitySeekBar);
        assertSame(PhotoHelper.blendRegistry.bitmap, shown());
        assertMix(shown(), photo, screened, 250, 10, 10);

        pick(overlay.filtersList, 0);
        // Row 0 removes the overlay's bar entirely (GONE), where the blend tab only hides its bars
        // (INVISIBLE).
        assertEquals(View.GONE, overlay.intensitySeekBar.getVisibility());
        assertSame(photo, PhotoHelper.filterRegistry.bitmap);
        assertSame(photo, shown());
        assertNull(PhotoHelper.blendRegistry.bitmap);
    }

    @Test
    public void beforeAfterResetEnlargeTeaserPremiumCancelAndBack() throws Exception {
        EditActivity edit = open();
        Bitmap photo = PhotoHelper.styleRegistry.bitmap;
        // Row 4 yields a premium result: it finishes but stays pending behind the visible teaser.
        pick(edit.blendFragment.filtersList, 4);
        AppTestSupport.waitFor(() -> edit.blendFragment.blendTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(View.VISIBLE, edit.premiumLayout.getVisibility());
        assertTrue(EditActivity.hasPendingEdit);
        Bitmap after = shown();
        assertNotEquals(photo, after);
        // Holding Compare down shows the original photo, and releasing it shows the edited result
        // again.
        edit.beforeAfterButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertSame(photo, shown());
        edit.beforeAfterButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertSame(after, shown());

        // The pending premium result blocks saving: the teaser shakes and nothing opens.
        edit.downloadButton.performClick();
        // Two frames let the shake animation start, so the teaser's translation is more than 0.5
        // away from 0.
        AppTestSupport.frame();
        AppTestSupport.frame();
        assertNotEquals(0f, edit.premiumLayout.getTranslationX(), 0.5f);
        assertNull(shadowOf(edit).getNextStartedActivity());
        edit.premiumLayout.performClick();
        // Both the teaser and the premium button open the subscription screen; started() takes
        // each intent off the queue.
        assertEquals(SplashActivityUpdated.class.getName(), started(edit));
        edit.premiumFragment.performClick();
        assertEquals(SplashActivityUpdated.class.getName(), started(edit));

        // Reset puts the photo object back in the filter and overlay registries and on screen.
        edit.resetAllText.performClick();
        assertTrue(EditActivity.resetRequested);
        assertSame(photo, PhotoHelper.filterRegistry.bitmap);
        assertSame(photo, PhotoHelper.overlayRegistry.bitmap);
        assertSame(photo, shown());
        // The pro result and the teaser go with it; Compare's release keeps the photo.
        assertFalse(EditActivity.hasPendingEdit);
        assertEquals(View.GONE, edit.premiumLayout.getVisibility());
        compare(edit);
        assertSame(photo, shown());

        // Enlarge toggles the image area's layout weight between 0.65 and 1.
        edit.enlargeButton.performClick();
        assertEquals(0.65f, ((LinearLayout.LayoutParams) edit.parentLayout.getLayoutParams()).weight, 0f);
        edit.enlargeButton.performClick();
        assertEquals(1f, ((LinearLayout.LayoutParams) edit.parentLayout.getLayoutParams()).weight, 0f);

        edit.cancelButton.performClick();
        // Cancel recycles the photo, clears every registry, returns to the gallery and finishes.
        assertDropped(edit, photo);

        // Back waits while the progress gif shows, then drops the state the same way, a pending
        // pro result included.
        EditActivity second = open();
        photo = PhotoHelper.styleRegistry.bitmap;
        pick(second.blendFragment.filtersList, 4);
        AppTestSupport.waitFor(() -> second.blendFragment.blendTask.getStatus() == AsyncTask.Status.FINISHED);
        assertTrue(EditActivity.hasPendingEdit);
        // A visible progress gif makes back show a toast and keep the screen open; hiding it lets
        // the second back leave.
        EditActivity.gifView.setVisibility(View.VISIBLE);
        second.onBackPressed();
        assertEquals("Please wait", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
        EditActivity.gifView.setVisibility(View.GONE);
        second.onBackPressed();
        assertDropped(second, photo);

        // A file that is no picture, opened next, gets the dialog.
        PhotoHelper.imageUri = Uri.fromFile(folder.newFile("broken.jpg"));
        PhotoHelper.imagePath = null;
        // Only create() is run, enough for the load to fail and the error dialog to show.
        Robolectric.buildActivity(EditActivity.class).create();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void compare(EditActivity edit) {
        // A press followed by a release: the release is expected to show the current result, which
        // the callers compare against.
        edit.beforeAfterButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        edit.beforeAfterButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static String started(EditActivity edit) {
        // Takes the next started intent off the queue; if nothing was started, this throws
        // NullPointerException.
        return shadowOf(edit).getNextStartedActivity().getComponent().getClassName();
    }

    private static void assertDropped(EditActivity edit, Bitmap photo) {
        // The photo bitmap itself must be recycled, not just dropped from the registries.
        assertTrue(photo.isRecycled());
        assertNull(PhotoHelper.styleRegistry.bitmap);
        assertFalse(EditActivity.hasPendingEdit);
        assertNull(PhotoHelper.filterRegistry.bitmap);
        assertNull(PhotoHelper.overlayRegistry.bitmap);
        assertNull(PhotoHelper.blendRegistry.bitmap);
        assertEquals(GalleryActivity.class.getName(), started(edit));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void saveWritesTheMixOnScreenAndEachTabStartsFromIt() throws Exception {
        EditActivity edit = open();
        pick(edit.blendFragment.filtersList, 3);
        AppTestSupport.waitFor(() -> edit.blendFragment.blendTask.getStatus() == AsyncTask.Status.FINISHED);
        // Sets a blend at 200, so the saved picture is a real mix rather than the photo or the
        // row's picture.
        edit.blendFragment.filterSeekbar.setProgress(200);
        assertSavedAsShown(edit);

        // The filter tab, then the rain tab, take the mix as the current result.
        Bitmap mix = shown();
        edit.findViewById(R.id.Btnfilter).performClick();
        AppTestSupport.settle();
        // Opening the filter tab makes the on-screen mix its starting result, and Compare's
        // release keeps showing that mix.
        assertSame(mix, PhotoHelper.filterRegistry.bitmap);
        compare(edit);
        assertSame(mix, shown());
        edit.findViewById(R.id.Btnrain).performClick();
        AppTestSupport.settle();
        assertSame(mix, PhotoHelper.overlayRegistry.bitmap);
        EffectFragment rain = (EffectFragment) edit.getSupportFragmentManager().findFragmentById(R.id.fraggmentContainer);
        pick(rain.filtersList, 1);
        // Rain row 1 at intensity 60 is saved without a bar release, so the saved image must
        // include this live setting.
        rain.intensitySeekBar.setProgress(60);
        assertSavedAsShown(edit);
    }

    /** Save opens the share screen, and the JPEG it writes holds the screen's picture. */
    private static void assertSavedAsShown(EditActivity edit) throws Exception {
        edit.downloadButton.performClick();
        assertEquals(ShareActivity.class.getName(), started(edit));
        // The share screen is built before the file is read, so any step that writes
        // savedImageFile on the way to it has run.
        Robolectric.buildActivity(ShareActivity.class).setup();
        byte[] jpeg = Files.readAllBytes(PhotoHelper.savedImageFile.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        for (int[] at : new int[][]{{10, 10}, {100, 70}, {60, 40}}) {
            int want = shown().getPixel(at[0], at[1]), got = saved.getPixel(at[0], at[1]);
            for (int shift = 0; shift <= 16; shift += 8) {
                // JPEG is lossy, so each channel may differ by up to 8 at the three sample points.
                assertEquals(((want >> shift) & 255), (got >> shift) & 255, 8);
            }
        }
    }

    @Test
    public void downloadBakesStickersCommitsTheResultAndOpensShare() throws Exception {
        EditActivity edit = open();
        edit.findViewById(R.id.Btnsticker).performClick();
        AppTestSupport.settle();
        // A plain green drawable is added directly, without going through the sticker list.
        EditActivity.stickerView.addSticker(new ColorDrawable(Color.GREEN));
        edit.downloadButton.performClick();

        // Download bakes the sticker and stores one bitmap as the overlay result, the filter
        // result and the picture on screen.
        Bitmap saved = PhotoHelper.overlayRegistry.bitmap;
        assertSame(saved, PhotoHelper.filterRegistry.bitmap);
        assertSame(saved, shown());
        // The baked picture takes the sticker view's size, not the photo's 120x80.
        assertEquals(EditActivity.stickerView.getWidth(), saved.getWidth());
        assertEquals(EditActivity.stickerView.getHeight(), saved.getHeight());
        assertEquals(Color.GREEN, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        // The photo stays under the sticker: its red left half is there.
        assertMix(saved, PhotoHelper.styleRegistry.bitmap, saved, 0, 10, 10);
        assertEquals(ShareActivity.class.getName(), started(edit));
    }

    @Test
    public void proRowsHoldTheirResultBehindTheTeaserOnlyForUnpaidUsers() throws Exception {
        EditActivity edit = open();
        RecyclerView rows = edit.blendFragment.filtersList;
        pick(rows, 8);
        // Row 8 carries a visible pro badge, and picking it holds the result pending behind the
        // teaser.
        assertEquals(View.VISIBLE, ((FilterAdapter.FilterViewHolder) rows.findViewHolderForAdapterPosition(8)).proBadge.getVisibility());
        assertTrue(EditActivity.hasPendingEdit);
        assertEquals(View.VISIBLE, edit.premiumLayout.getVisibility());
        // A later non-pro pick clears the pending result and hides the teaser.
        pick(rows, 2);
        assertFalse(EditActivity.hasPendingEdit);
        assertEquals(View.GONE, edit.premiumLayout.getVisibility());

        // "None" after a pro row drops the pro result: Compare's release shows the photo.
        pick(rows, 8);
        AppTestSupport.waitFor(() -> edit.blendFragment.blendTask.getStatus() == AsyncTask.Status.FINISHED);
        pick(rows, 0);
        compare(edit);
        assertSame(PhotoHelper.styleRegistry.bitmap, shown());

        // With PhotoHelper.adLoaded set, picking row 12 leaves no pending result and no teaser,
        // and save opens the share screen.
        PhotoHelper.adLoaded = true;
        pick(rows, 12);
        assertFalse(EditActivity.hasPendingEdit);
        assertEquals(View.GONE, edit.premiumLayout.getVisibility());
        edit.downloadButton.performClick();
        assertEquals(ShareActivity.class.getName(), started(edit));
    }
}
