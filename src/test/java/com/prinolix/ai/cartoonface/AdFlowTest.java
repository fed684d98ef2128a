/*
 * Drives the app's screens with ads switched on or, when PhotoHelper.adLoaded is set, off,
 * watching the static ad lists in PhotoHelper, where each slot holds an ad or null beside a loaded
 * flag. Tests put ads in slots by hand, open a screen, and check whether it used the ad and
 * emptied the slot; AdRefresher.showAdWithTarget is checked target by target for the activity it
 * starts. Before each test, reset clears the shared state and writes a 120 × 80 photo, and the
 * gallery helper lists any number of pictures through a fake media store.
 */
package com.prinolix.ai.cartoonface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.prinolix.ai.cartoonface.Activities.EditActivity;
import com.prinolix.ai.cartoonface.Activities.GalleryActivity;
import com.prinolix.ai.cartoonface.Activities.ShareActivity;
import com.prinolix.ai.cartoonface.Activities.StartActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Arrays;

import app.core.AdRefresher;
import app.core.AdWrapper;
import app.core.NativeAdWithIcon;
import app.core.PhotoHelper;

/** Ads across the screens (no network fills a slot here; tests fill them) and the gallery's camera. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {

    /**
     * TemporaryFolder gives each test a fresh directory for its photo and gallery files, removed
     * afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File photo;

    @Before
    public void reset() throws Exception {
        AppTestSupport.resetState();
        // targetAction is static; it must start empty because the purchased-state test expects a
        // tap to leave it "".
        AdRefresher.targetAction = "";
        // Starting from false lets each interstitial check see whether the call itself turned it
        // on.
        PhotoHelper.adsEnabled = false;
        photo = AppTestSupport.writePhoto(folder.newFile("p.jpg"), 120, 80);
        // The same 20 × 20 bitmap goes in three registries before any screen opens; the camera
        // test clears the style one again to see the editor's own load.
        Bitmap done = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        PhotoHelper.overlayRegistry.bitmap = done;
        PhotoHelper.filterRegistry.bitmap = done;
        PhotoHelper.styleRegistry.bitmap = done;
    }

    /** Job 1: with ads on, start asks for ads; the network fills none, and every ad place goes on. */
    @Test
    public void withAdsOnStartPreloadsAndEachAdPlaceGoesOnWithoutOne() {
        // resetState leaves adLoaded false, so the start screen runs its ad requests.
        Robolectric.buildActivity(StartActivity.class).setup();
        AppTestSupport.settle();
        assertNoAdInSlots();
        // 69 pictures make 71 rows, with ad cells at rows 20 and 70, both with an empty headline
        // since nothing loaded.
        GalleryActivity gallery = gallery(69);
        assertEquals(71, gallery.galleryAdapter.getItemCount());
        assertEquals("", headline(cell(gallery, 20)));
        assertEquals("", headline(cell(gallery, 70)));
        // Every picture has its row: the rows after an ad cell show the pictures it moved on.
        for (int[] rowAndPicture : new int[][]{{19, 19}, {21, 20}, {69, 68}}) {
            // Row 19 is picture 19, row 21 picture 20 and row 69 picture 68, each one behind the
            // ad cells before it; with ads on, the tap records the path in pendingPath.
            cell(gallery, rowAndPicture[0]).findViewById(R.id.imageView).performClick();
            assertEquals(gallery.pictures.get(rowAndPicture[1]).path, AdRefresher.pendingPath);
        }

        EditActivity edit = AppTestSupport.openEditor(photo).get();
        assertEquals(View.GONE, edit.adViewContainer.getVisibility()); // the banner asked, got none
        // No queued ad exists, so the included ad layout stays invisible.
        edit.showQueuedAd(edit);
        assertEquals(View.INVISIBLE, edit.includedLayout.getVisibility());

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertEquals(View.INVISIBLE, share.includedView.getVisibility());
        assertEquals(View.VISIBLE, share.nativeScrollView.getVisibility());
        // After frames pass, every request has still come back empty: no slot got an ad and no
        // flag is set.
        AppTestSupport.settle();
        assertNoAdInSlots();
    }

    /** Job 1: a loaded ad put in a slot is shown by the first place that asks, and its slot emptied. */
    @Test
    public void aFilledSlotIsHandedOutOnceAndCleared() {
        GalleryActivity gallery = gallery(69);
        // Slot 3's ad fills the cell at row 20; the slot and its flag are cleared there, so row 70
        // finds nothing.
        NativeAdWithIcon first = nativeAd(3, "First");
        assertEquals("First", headline(cell(gallery, 20)));
        assertNull(PhotoHelper.nativeAdWrappers.get(3));
        assertFalse(PhotoHelper.nativeWrapperLoaded.get(3));
        assertEquals("", headline(cell(gallery, 70)));

        EditActivity edit = AppTestSupport.openEditor(photo).get();
        // Filled after the editor is open, slot 0's ad reaches it through showQueuedAd.
        NativeAdWithIcon second = nativeAd(0, "Second");
        edit.showQueuedAd(edit);
        assertEquals(View.VISIBLE, edit.includedLayout.getVisibility());
        assertEquals("Second", headline(edit.includedLayout));
        assertNull(PhotoHelper.nativeAdWrappers.get(0));
        // releaseAds destroys only the ad this editor took, not the one the gallery cell holds.
        edit.releaseAds();
        assertTrue(second.destroyed && !first.destroyed);

        // Google interstitials: the lowest loaded slot is shown, and closing it goes on as a shown ad.
        AdWrapper[] ads = {new AdWrapper(), new AdWrapper()};
        for (int i = 0; i < 2; i++) {
            PhotoHelper.adSlots.set(i, ads[i]);
            PhotoHelper.adSlotLoaded.set(i, true);
        }
        // After the call, slot 0 and its flag are cleared while slot 1 stays, adsEnabled is on,
        // and the picture target has opened the editor.
        AdRefresher.showAdWithTarget(gallery, "picture", photo.getPath(), -1, true);
        assertEquals(Arrays.asList(null, ads[1]), PhotoHelper.adSlots.subList(0, 2));
        assertEquals(Arrays.asList(false, true), PhotoHelper.adSlotLoaded.subList(0, 2));
        assertTrue(PhotoHelper.adsEnabled);
        assertEquals(EditActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        // The focus target unlocks pro with slot 1's ad; once that slot is used, a second call
        // with no ad leaves proUnlocked false.
        AdRefresher.showAdWithTarget(gallery, "focus", "", -1, true);
        assertTrue(PhotoHelper.proUnlocked);
        PhotoHelper.proUnlocked = false;
        AdRefresher.showAdWithTarget(gallery, "focus", "", -1, true);
        assertFalse(PhotoHelper.proUnlocked);

        // With no Google native ad ready, the share screen takes an Audience Network one (built here,
        // as none loads offline).
        PhotoHelper.nativeAdList.set(1, new NativeAd(gallery, "id"));
        PhotoHelper.nativeAdListLoaded.set(1, true);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // The share screen adds one view for the hand-made native ad and empties its slot, as the
        // slot check after it shows.
        assertEquals(1, share.nativeAdContainer.getChildCount());
        assertNoAdInSlots();
    }

    /** Interstitial targets with no ad: target, started activity (or action), owner finished, adsEnabled. */
    @Test
    public void eachInterstitialTargetGoesOnWithoutAnAd() {
        // Each gallery owner built below needs a picture to list; this photo is the only one.
        AppTestSupport.installMediaStore(photo);
        // Only galleryFromStart turns adsEnabled on; save, camera and share leave their owner
        // open, and backpressshare finishes it without starting anything.
        Object[][] table = {
                {"picture", EditActivity.class.getName(), true, false},
                {"gallery", GalleryActivity.class.getName(), true, false},
                {"galleryFromStart", GalleryActivity.class.getName(), true, true},
                {"save", ShareActivity.class.getName(), false, false},
                {"focus", EditActivity.class.getName(), true, false},
                {"focusback", EditActivity.class.getName(), true, false},
                {"camera", MediaStore.ACTION_IMAGE_CAPTURE, false, false},
                {"backpressshare", null, true, false},
                {"share", Intent.ACTION_CHOOSER, false, false},
        };
        ShareActivity.shareChannel = 3;
        for (Object[] row : table) {
            // Cleared per row, since the galleryFromStart row turns it on.
            PhotoHelper.adsEnabled = false;
            // The share target is called from a share screen, every other one from the gallery.
            Class<? extends Activity> type = row[0].equals("share") ? ShareActivity.class : GalleryActivity.class;
            Activity owner = Robolectric.buildActivity(type).setup().get();
            AdRefresher.showAdWithTarget(owner, (String) row[0], photo.getPath(), 3, true);
            Intent next = shadowOf(owner).getNextStartedActivity();
            // Explicit intents are compared by class name, implicit ones such as the capture and
            // chooser intents by action, and no intent as null.
            String started = next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
            assertEquals((String) row[0], row[1], started);
            assertEquals((String) row[0], row[2], owner.isFinishing());
            assertEquals((String) row[0], row[3], PhotoHelper.adsEnabled);
            // Without a shown ad, no target unlocks pro.
            assertFalse(PhotoHelper.proUnlocked);
        }
    }

    /** Job 2: with adLoaded, no ad cell, banner or native area, and ready ads stay unused. */
    @Test
    public void purchasedRequestsNoAdAndShowsNone() {
        // adLoaded true is the purchased state; an interstitial and a native ad are made ready
        // first so the end can check they were left in their slots.
        PhotoHelper.adLoaded = true;
        AdWrapper interstitial = new AdWrapper();
        PhotoHelper.adSlots.set(0, interstitial);
        PhotoHelper.adSlotLoaded.set(0, true);
        NativeAdWithIcon ad = nativeAd(0, "Ad");
        Robolectric.buildActivity(StartActivity.class).setup();

        // 67 pictures give 67 rows, each of view type 0, so no ad cell is placed.
        GalleryActivity gallery = gallery(67);
        assertEquals(67, gallery.galleryAdapter.getItemCount());
        for (int p = 0; p < 67; p++) {
            assertEquals(0, gallery.galleryAdapter.getItemViewType(p));
        }
        // The tap opens the editor at once and targetAction stays empty, so no interstitial
        // routing ran.
        cell(gallery, 20).findViewById(R.id.imageView).performClick();
        assertEquals(EditActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AdRefresher.targetAction);

        EditActivity edit = AppTestSupport.openEditor(photo).get();
        AppTestSupport.settle();
        assertNull(edit.bannerAdView.getAdSize());
        assertEquals(View.GONE, edit.premiumFragment.getVisibility());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertEquals(View.GONE, share.nativeScrollView.getVisibility());
        assertSame(interstitial, PhotoHelper.adSlots.get(0));
        assertSame(ad, PhotoHelper.nativeAdWrappers.get(0));
        assertTrue(PhotoHelper.adSlotLoaded.get(0) && PhotoHelper.nativeWrapperLoaded.get(0));
    }

    /** Camera: the gallery's entry asks for a shot into an app file; the edit screen opens on it. */
    @Test
    public void cameraShotOpensTheEditScreenAndACancelStaysOnTheGallery() throws Exception {
        Robolectric.buildActivity(StartActivity.class).setup(); // analytics and its event ids
        GalleryActivity gallery = gallery(1);
        ShadowActivity shadow = shadowOf(gallery);
        gallery.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("camera_open")));
        // A request for a result is also queued as a started activity; taking it out here means
        // the next read shows only what the result handling starts.
        shadow.getNextStartedActivity();
        shadow.receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        assertFalse(gallery.isFinishing());

        gallery.findViewById(R.id.camera).performClick();
        asked = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        // Writes the shot where the camera was told to, gallery.cameraFile, before reporting
        // RESULT_OK.
        AppTestSupport.writePhoto(gallery.cameraFile, 120, 80);
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        Intent open = shadow.getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("camera", open.getStringExtra("imageSource"));
        // reset put a 20 × 20 bitmap here; clearing it means the bitmap read after the wait is the
        // one the editor loaded.
        PhotoHelper.styleRegistry.bitmap = null;
        Robolectric.buildActivity(EditActivity.class, open).setup();
        // The same end-of-loading wait that openEditor uses.
        AppTestSupport.waitFor(() -> EditActivity.coverLayout.getVisibility() == View.GONE);
        Bitmap loaded = PhotoHelper.styleRegistry.bitmap;
        assertEquals(120, loaded.getWidth());
        // writePhoto paints the left half red and the right half blue, so (5,5) and (115,5) of a
        // 120-wide picture fall one in each half; the check fails if the image came back mirrored
        // or with other colours.
        int left = loaded.getPixel(5, 5), right = loaded.getPixel(115, 5);
        assertTrue(Color.red(left) > 150 && Color.blue(left) < 100 && Color.blue(right) > 150);
    }

    /**
     * Names pictures 0.jpg upward in the folder without writing them; the fake media store lists
     * them anyway, which is enough to build the grid.
     */
    private GalleryActivity gallery(int pictures) {
        File[] files = new File[pictures];
        for (int i = 0; i < pictures; i++) {
            files[i] = new File(folder.getRoot(), i + ".jpg");
        }
        AppTestSupport.installMediaStore(files);
        return Robolectric.buildActivity(GalleryActivity.class).setup().get();
    }

    /** The grid's cell at the position, bound as the grid binds it. */
    private static View cell(GalleryActivity gallery, int position) {
        // Builds and binds a holder outside layout, so any position can be read without scrolling
        // the grid.
        RecyclerView.Adapter adapter = gallery.galleryAdapter;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(gallery.picRecycler, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String headline(View adCell) {
        return ((TextView) adCell.findViewById(R.id.ad_headline)).getText().toString();
    }

    /**
     * Puts a headline-only ad in the slot and marks it loaded, ready for the next screen that
     * asks.
     */
    private static NativeAdWithIcon nativeAd(int slot, String headline) {
        NativeAdWithIcon ad = new NativeAdWithIcon();
        ad.headline = headline;
        PhotoHelper.nativeAdWrappers.set(slot, ad);
        PhotoHelper.nativeWrapperLoaded.set(slot, true);
        return ad;
    }

    /**
     * Passes only when all five ad lists hold no ad and all five flag lists hold no true.
     */
    private static void assertNoAdInSlots() {
        for (java.util.List<?> list : Arrays.asList(PhotoHelper.adSlots, PhotoHelper.nativeAdWrappers,
                PhotoHelper.interstitialAds, PhotoHelper.nativeAdList, PhotoHelper.nativeBannerAds)) {
            assertTrue(list.stream().allMatch(a -> a == null));
        }
        for (java.util.List<Boolean> flags : Arrays.asList(PhotoHelper.adSlotLoaded, PhotoHelper.nativeWrapperLoaded,
                PhotoHelper.interstitialLoaded, PhotoHelper.nativeAdListLoaded, PhotoHelper.nativeBannerLoaded)) {
            assertFalse(flags.contains(true));
        }
    }
}
