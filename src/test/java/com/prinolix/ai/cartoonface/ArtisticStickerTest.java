/*
 * Tests the editor's artistic tab, which runs a style model through the PIE engine, and its
 * sticker tab. Each test opens the editor on a generated 120x80 photo, switches tabs with openTab,
 * taps rows with pick, and reads the main image view with shown(). The first test supplies values
 * through the cipher.values system property and a model file in external storage, then rebuilds
 * the expected picture itself with style(). The @After hook removes the property and puts
 * PhotoHelper's styleMaxSize and ramSizeMap back, because both are statics shared across tests.
 */
package com.prinolix.ai.cartoonface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.ai.cartoonface.Activities.EditActivity;
import com.seltatia.ai.LongHolder;
import com.seltatia.ai.PIEProcessor;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.core.FilterFragment;
import app.core.PhotoHelper;
import app.core.StickerFragment;

/** The edit screen's artistic (AI style) and sticker tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ArtisticStickerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A copy made when the test instance is built (JUnit builds one per test), so clearValues can
     * undo entries a test adds, such as the "0" tier.
     */
    private final Map<String, Integer> tiers = new HashMap<>(PhotoHelper.ramSizeMap);

    @Before
    public void reset() {
        AppTestSupport.resetState();
    }

    @After
    public void clearValues() {
        System.clearProperty("cipher.values");
        PhotoHelper.styleMaxSize = 1500;
        PhotoHelper.ramSizeMap.clear();
        PhotoHelper.ramSizeMap.putAll(tiers);
    }

    @Test
    public void suppliedValuesAndModelGiveAStyledPhotoAndTheArtBarBlendsIt() throws Exception {
        // Made-up values: model file "m-2.pie", header bytes 9,8,7 for style 2.
        File values = folder.newFile("values.properties");
        // Written as a properties file whose path is set in cipher.values below; the keys are used
        // exactly as they stand.
        Files.write(values.toPath(), ("836db9ecc83d8397a5d0205eb8344d4c=m-\n5a7fcd4f1c785c8ef4931a5a9c698ac0=.pie\n"
                + "f066ce9385512ee02afc6e14d627e9f2=9,8,7\n").getBytes());
        System.setProperty("cipher.values", values.getPath());
        byte[] model = new byte[40];
        // Bytes from index 3 get i*37 truncated to a byte, so i=10 gives 370, stored as 114. The
        // first three bytes stay 0 on disk. The expected image later uses 9, 8, 7 there, so the
        // check only passes if the app restores the supplied header bytes.
        for (int i = 3; i < model.length; i++) model[i] = (byte) (i * 37);
        File modelFile = new File(Environment.getExternalStorageDirectory(), ".files/m-2.pie");
        modelFile.getParentFile().mkdirs();
        Files.write(modelFile.toPath(), model);

        EditActivity edit = AppTestSupport.openEditor(AppTestSupport.writePhoto(folder.newFile("p.jpg"), 120, 80)).get();
        // Held before any styling, as the base that the art bar blends over and that row 0 must
        // bring back.
        Bitmap photo = PhotoHelper.styleRegistry.bitmap;
        FilterFragment artistic = (FilterFragment) openTab(edit, R.id.Btnartistic);
        // Robolectric's device reports no RAM: tier "0".
        PhotoHelper.ramSizeMap.put("0", 60);
        // The first pick starts styling in the background, which brings up the loader.
        pick(artistic.filterRecycler, 2);
        assertEquals(View.VISIBLE, edit.loadingLayout.getVisibility());
        // A second pick while the first is still running is refused with a toast instead of
        // starting another job.
        pick(artistic.filterRecycler, 3);
        assertEquals("Please wait", ShadowToast.getTextOfLatestToast());
        // Waits until PhotoHelper.idle reports the job done, then runs one frame so the result
        // posted to the main thread reaches the image view.
        AppTestSupport.waitFor(() -> PhotoHelper.idle);
        AppTestSupport.frame();

        // The engine's answer for the model with its header restored and the photo at styleMaxSize.
        model[0] = 9;
        model[1] = 8;
        model[2] = 7;
        Bitmap styled = shown();
        assertSame(styled, PhotoHelper.filterRegistry.getBitmap());
        // The 120x80 photo scaled to fit 60x60 becomes 60x40, half size. Both 60s echo the tier
        // value put for "0", so the check only holds if that tier limit sized the input.
        assertTrue(styled.sameAs(style(PhotoHelper.scaleBitmap(photo, 60, 60), model)));
        // Photo pixel (20,40) and styled pixel (10,20) are the same spot, because the styled
        // picture is half the photo's size.
        assertNotEquals(photo.getPixel(20, 40), styled.getPixel(10, 20));
        assertEquals(View.INVISIBLE, edit.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, artistic.artSeekBar.getVisibility());

        // Releasing the bar at 0 shows the photo alone, at 255 the styled photo.
        artistic.artSeekBar.setProgress(0);
        // setProgress alone does not blend; calling the listener's stop callback directly stands
        // for the user releasing the bar.
        artistic.artSeekBar.listener.onStopTracking(artistic.artSeekBar);
        assertEquals(photo.getPixel(20, 40), shown().getPixel(20, 40));
        artistic.artSeekBar.setProgress(255);
        artistic.artSeekBar.listener.onStopTracking(artistic.artSeekBar);
        // The blend is back at photo size, so the styled half-size pixel (10,20) is compared with
        // pixel (20,40) of the view.
        assertEquals(styled.getPixel(10, 20), shown().getPixel(20, 40));

        // Row 0 restores the photo.
        pick(artistic.filterRecycler, 0);
        // Row 0 puts back the very photo object, not a copy, and empties the blend registry.
        assertSame(photo, shown());
        assertNull(PhotoHelper.blendRegistry.bitmap);
    }

    @Test
    public void withoutValuesThePickEndsOnTheCodesErrorPath() throws Exception {
        EditActivity edit = AppTestSupport.openEditor(AppTestSupport.writePhoto(folder.newFile("p.jpg"), 120, 80)).get();
        Bitmap photo = PhotoHelper.styleRegistry.bitmap;
        FilterFragment artistic = (FilterFragment) openTab(edit, R.id.Btnartistic);
        // System.err is swapped to capture the stack trace the failing read prints. It is restored
        // in finally, so a pick that throws does not leave stderr redirected for later tests.
        PrintStream err = System.err;
        ByteArrayOutputStream trace = new ByteArrayOutputStream();
        System.setErr(new PrintStream(trace, true));
        try {
            pick(artistic.filterRecycler, 2);
        } finally {
            System.setErr(err);
        }
        // The model stream (no file under "null2null") can't be read: the trace is all it reports.
        assertTrue(trace.toString().contains("InputStream.read"));
        AppTestSupport.settle();
        // After settling, the failed run leaves the original photo object on screen.
        assertSame(photo, shown());
        // The loader goes and the other tabs take taps again.
        assertEquals(View.INVISIBLE, edit.loadingLayout.getVisibility());
        assertTrue(openTab(edit, R.id.Btnsticker) instanceof StickerFragment);
        // Back leaves for the gallery and frees the screen.
        edit.onBackPressed();
        // Leaving through back must mark PhotoHelper idle as well as finish the activity.
        assertTrue(PhotoHelper.idle);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aPickedStickerShowsOnThePhotoAndIsBakedInOnATabSwitch() throws Exception {
        EditActivity edit = AppTestSupport.openEditor(AppTestSupport.writePhoto(folder.newFile("p.jpg"), 120, 80)).get();
        StickerFragment stickers = (StickerFragment) openTab(edit, R.id.Btnsticker);
        // The sticker adapter offers 79 items.
        assertEquals(79, stickers.stickerList.getAdapter().getItemCount());
        pick(stickers.stickerList, 0);
        pick(stickers.stickerList, 1);
        StickerView view = EditActivity.stickerView;
        // Both picks add a sticker, and the editor switches into sticker mode.
        assertEquals(2, view.getStickerCount());
        assertTrue(EditActivity.stickerMode);
        // The delete icon sits on the chosen (last) sticker's left-top corner.
        float side = Math.min(view.getWidth(), view.getHeight()) / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (view.getWidth() - side) / 2, (view.getHeight() - side) / 2, 0));
        }
        assertEquals(1, view.getStickerCount());
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        int sticker = screen.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        // The remaining sticker, drawn in the centre, is strongly blue.
        assertTrue(Color.blue(sticker) > 200 && Color.red(sticker) < 120);
        // A pixel at the left edge still shows the photo's red.
        assertTrue(Color.red(screen.getPixel(2, view.getHeight() / 2)) > 150);

        // Switching tabs bakes the sticker into the picture, which the next three assertions
        // check.
        openTab(edit, R.id.Btnartistic);
        Bitmap baked = shown();
        assertSame(baked, PhotoHelper.filterRegistry.getBitmap());
        assertEquals(0, view.getStickerCount());
        // The baked picture matches the screen pixel for pixel at the centre and at the left edge,
        // so baking keeps the on-screen layout.
        assertEquals(sticker, baked.getPixel(baked.getWidth() / 2, baked.getHeight() / 2));
        assertEquals(screen.getPixel(2, view.getHeight() / 2), baked.getPixel(2, baked.getHeight() / 2));
    }

    /**
     * Clicks a tab button, settles pending work, and returns whatever fragment now fills the
     * container; the caller casts it to the expected type.
     */
    private static Object openTab(EditActivity edit, int button) {
        edit.findViewById(button).performClick();
        AppTestSupport.settle();
        return edit.getSupportFragmentManager().findFragmentById(R.id.fraggmentContainer);
    }

    /**
     * A row that is not laid out has no holder. An exact 4000x200 layout brings more rows on
     * screen; a row past that still yields null and a NullPointerException.
     */
    private static void pick(RecyclerView list, int row) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 4000, 200);
            holder = list.findViewHolderForAdapterPosition(row);
        }
        holder.itemView.performClick();
    }

    /**
     * Assumes the main image view holds a BitmapDrawable; any other drawable type would throw
     * ClassCastException.
     */
    private static Bitmap shown() {
        return ((BitmapDrawable) EditActivity.mainImageView.getDrawable()).getBitmap();
    }

    /**
     * Runs the engine directly on the input with a model id built from the given bytes, and waits
     * up to ten seconds for the callback. On timeout out[0] stays null and the caller's sameAs
     * check fails.
     */
    private static Bitmap style(Bitmap input, byte[] model) throws Exception {
        PIEProcessor engine = new PIEProcessor();
        Bitmap[] out = new Bitmap[1];
        CountDownLatch done = new CountDownLatch(1);
        engine.process(null, input, new LongHolder(engine.createModelId(model, true)), b -> {
            out[0] = b;
            done.countDown();
        });
        done.await(10, TimeUnit.SECONDS);
        return out[0];
    }
}
