/*
 * Robolectric tests for ShareActivity. Before every test, one 60x40 green bitmap is placed in the
 * overlay, filter and style registries, as the edit screen's save leaves them. open builds and
 * fully sets up the activity, and during that setup the screen saves, scans and draws the result.
 * The tests check the saved JPEG, what happens with no result, a recycled result or a failed
 * write, the intent each share row sends, the rating prompt across visits, and the continue,
 * premium, close and back actions. Dialogs, toasts, scanned paths and started intents are read
 * back through Robolectric shadows.
 */
package com.prinolix.ai.cartoonface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.ai.cartoonface.Activities.GalleryActivity;
import com.prinolix.ai.cartoonface.Activities.ShareActivity;
import com.prinolix.ai.cartoonface.Activities.SplashActivityUpdated;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.core.PhotoHelper;

/**
 * The share screen: saving the result, sharing it, the rating prompt, and its continue, premium
 * and close buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {

    /**
     * The same object sits in all three registries, so tests can check identity and recycling.
     */
    private Bitmap result;

    @Before
    public void reset() {
        AppTestSupport.resetState();
        // As the edit screen's save leaves them: its result in the registries.
        result = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // A colour far from grey lets the check of the decoded JPEG stay loose but still
        // meaningful.
        result.eraseColor(Color.rgb(20, 200, 40));
        PhotoHelper.overlayRegistry.bitmap = result;
        PhotoHelper.filterRegistry.bitmap = result;
        PhotoHelper.styleRegistry.bitmap = result;
    }

    private static ShareActivity open() {
        // setup runs the activity through create, start and resume, so the save has finished when
        // open returns.
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    /** Lets the 400 ms fades run out. */
    private static void fade() {
        // 30 steps of 17 ms make 510 ms, past the 400 ms fades.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        }
    }

    @Test
    public void savesTheResultAsJpegUnderPhotoArtScansAndShowsIt() throws Exception {
        ShareActivity share = open();
        File saved = PhotoHelper.savedImageFile;
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Art");
        // Canonical paths make the comparison ignore relative or linked forms of the same folder.
        assertEquals(folder.getCanonicalFile(), saved.getParentFile().getCanonicalFile());
        byte[] jpeg = java.nio.file.Files.readAllBytes(saved.toPath());
        Bitmap written = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(60, written.getWidth());
        int pixel = written.getPixel(30, 20);
        // Allows for JPEG loss: green within 8 of 200 and red still low.
        assertTrue(Math.abs(Color.green(pixel) - 200) < 8 && Color.red(pixel) < 30);
        // The first scanned path is the saved file.
        assertEquals(saved.getAbsolutePath(), ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertEquals("Image Saved.", ShadowToast.getTextOfLatestToast());
        // The screen draws the result object itself.
        assertSame(result, ((android.graphics.drawable.BitmapDrawable) share.bitmapView.getDrawable()).getBitmap());
    }

    @Test
    public void withoutAResultTheCorruptedDialogClosesTheScreenAfterTwoSecondsAndNothingIsSaved() {
        PhotoHelper.overlayRegistry.bitmap = null;
        ShareActivity share = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.dialogExitLayoutYes));
        // list() returns null because the folder was never created.
        assertNull(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Art").list());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Still showing at 1900 ms and gone at 2050 ms, which places the close timer between the
        // two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(dialog.isShowing());
        assertFalse(share.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertFalse(dialog.isShowing());
        assertTrue(share.isFinishing());
    }

    @Test
    public void aRecycledResultIsNotDrawnAndAFailedWriteIsNeitherSharedNorReportedSaved() throws Exception {
        // Recycled before the screen opens, so it is neither drawn nor saved.
        result.recycle();
        ShareActivity share = open();
        assertNull(((android.graphics.drawable.BitmapDrawable) share.bitmapView.getDrawable()).getBitmap());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Called directly to get a fresh result for the second case.
        reset();
        // A file where the folder goes: the picture can't be written.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Art");
        folder.getParentFile().mkdirs();
        // createNewFile returning true shows the path was free before it became a plain file.
        assertTrue(folder.createNewFile());
        // Cleared so that a value left over from the earlier setup cannot satisfy the null check.
        PhotoHelper.savedImageFile = null;
        open();
        assertNull(PhotoHelper.savedImageFile);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachShareRowSendsTheSavedPictureThroughTheFileProvider() throws Exception {
        ShareActivity share = open();
        RecyclerView list = share.shareTargetList;
        list.measure(0, 0);
        // A 2000x200 layout gives all four rows view holders.
        list.layout(0, 0, 2000, 200);
        // The first three rows target fixed packages; the fourth has none and goes through a
        // chooser.
        String[] packages = {"com.instagram.android", "com.facebook.katana", "com.whatsapp", null};
        for (int row = 0; row < 4; row++) {
            View item = list.findViewHolderForAdapterPosition(row).itemView;
            assertEquals(PhotoHelper.shareTargetNames[row], ((TextView) item.findViewById(R.id.shareName)).getText());
            item.performClick();
            // Each call takes the next queued intent, so every row is checked against its own
            // intent.
            Intent sent = shadowOf(share).getNextStartedActivity();
            if (row == 3) {
                assertEquals(Intent.ACTION_CHOOSER, sent.getAction());
                // The chooser carries the send intent in EXTRA_INTENT.
                sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(packages[row], sent.getPackage());
            Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("com.prinolix.ai.cartoonface.provider", uri.getAuthority());
            // The URI from the file provider ends with the saved file's name.
            assertEquals(PhotoHelper.savedImageFile.getName(), uri.getLastPathSegment());
        }
    }

    @Test
    public void ratingIsAskedFromTheSecondVisitUntilTheUserDeclines() {
        // A first visit shows no dialog.
        open();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // The second visit sets UserUsageTime and shows the rating dialog.
        assertTrue(PhotoHelper.getPreferenceBoolean(open(), "UserUsageTime"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View review = dialog.findViewById(R.id.ratingBar_review_comment);
        View store = dialog.findViewById(R.id.ratingBar_playstore);
        View noThanks = dialog.findViewById(R.id.ratingBar_noThanks);
        View never = dialog.findViewById(R.id.ratingBar_never);
        RatingBar stars = dialog.findViewById(R.id.ratingBar);
        // Each rating change animates visibility, so the fades are run out before visibility is
        // read.
        fade();
        assertEquals(View.GONE, never.getVisibility());
        // A low rating shows the review field and never, and hides no-thanks and store.
        stars.setRating(2);
        fade();
        assertTrue(review.isShown() && never.isShown() && !noThanks.isShown() && !store.isShown());
        // A high rating swaps them: no-thanks and store show, while the review field and never
        // hide.
        stars.setRating(5);
        fade();
        assertTrue(!review.isShown() && !never.isShown() && noThanks.isShown() && store.isShown());
        noThanks.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PhotoHelper.getPreferenceBoolean(dialog.getContext(), "UserNever"));
        // A third visit after no-thanks adds no dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        ShareActivity share = open();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // "never" and a finished review store the same answer.
        for (int way = 0; way < 2; way++) {
            // Clears the preferences file named UserNever, so each way starts unanswered.
            share.getSharedPreferences("UserNever", 0).edit().clear().commit();
            share.showRatingDialog();
            dialog = ShadowDialog.getLatestDialog();
            if (way == 0) {
                dialog.findViewById(R.id.ratingBar_never).performClick();
            } else {
                ((TextView) dialog.findViewById(R.id.ratingBar_review_comment)).onEditorAction(EditorInfo.IME_ACTION_DONE);
            }
            assertFalse(dialog.isShowing());
            assertTrue(PhotoHelper.getPreferenceBoolean(share, "UserNever"));
        }

        // The rate-us card: close stores its key, the link opens the store.
        share.ratingDialog.show();
        // The link opens the store page for this app's package.
        share.ratingDialog.findViewById(R.id.actionView).performClick();
        assertEquals("market://details?id=com.prinolix.ai.cartoonface", shadowOf(share).getNextStartedActivity().getDataString());
        share.ratingDialog.findViewById(R.id.dismissButton).performClick();
        assertFalse(share.ratingDialog.isShowing());
        assertTrue(PhotoHelper.getPreferenceBoolean(share, PhotoHelper.rateUsPrefKey));
    }

    @Test
    public void continueGoesToTheGalleryPremiumToTheSubscriptionCloseAndBackLeave() {
        ShareActivity share = open();
        // As the launch screen sets them.
        PhotoHelper.screenEventIds.put("continue", 16);
        PhotoHelper.firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(share);
        // The premium button opens the subscription screen.
        share.findViewById(R.id.premium_fragment).performClick();
        assertEquals(SplashActivityUpdated.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());

        share.continueText.performClick();
        // The analytics log must contain the continue event.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains("continue")));
        // Continue clears the overlay registry and recycles the result before it moves on to the
        // gallery.
        assertNull(PhotoHelper.overlayRegistry.bitmap);
        assertTrue(result.isRecycled());
        assertEquals(GalleryActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        assertTrue(share.isFinishing());

        // The result was recycled above, so a fresh one is set before reopening.
        reset();
        share = open();
        share.crossButton.performClick();
        assertTrue(share.isFinishing());
        // Back finishes the screen and clears proUnlocked.
        PhotoHelper.proUnlocked = true;
        share = open();
        share.onBackPressed();
        assertTrue(share.isFinishing());
        assertFalse(PhotoHelper.proUnlocked);
    }
}
