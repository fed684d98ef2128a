/*
 * Walks the app's start: the launch screen's device setup and permission requests, the gallery's
 * order and tap, and the edit screen loading a good or a broken photo. Each test begins from
 * resetState, and photos are written fresh into a temporary folder. Permission answers are given
 * by calling the activity's result handler directly.
 */
package com.prinolix.ai.cartoonface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.prinolix.ai.cartoonface.Activities.EditActivity;
import com.prinolix.ai.cartoonface.Activities.GalleryActivity;
import com.prinolix.ai.cartoonface.Activities.StartActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.core.PhotoHelper;

/**
 * The app's start: launch screen, permission request, gallery, and the edit screen opening a photo.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void reset() {
        AppTestSupport.resetState();
    }

    @Test
    public void launchSetsTierStartsUnpaidAndAsksForPermissionsAfterThreeSeconds() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Launch fills the 21-entry RAM size map, sets a device tier, starts unpaid and logs a
        // start event.
        assertEquals(21, PhotoHelper.ramSizeMap.size());
        assertNotNull(PhotoHelper.deviceTier);
        assertFalse(PhotoHelper.adLoaded);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains("start")));

        // The request comes at 3000 ms: nothing has been asked at 2900, and 100 more make it.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(start).getLastRequestedPermission());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertArrayEquals(start.requiredPermissions, shadowOf(start).getLastRequestedPermission().requestedPermissions);

        // Refused, it asks again, nine times in all; then only the toast shows.
        int[] refused = {-1, -1, -1};
        // The first request plus eight refusals, each asking again, make nine attempts; the ninth
        // refusal shows the toast instead of asking.
        for (int i = 1; i < 9; i++) {
            answer(start, refused);
        }
        assertEquals(9, start.permissionAttempts);
        assertNull(ShadowToast.getTextOfLatestToast());
        answer(start, refused);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot find the right permissions"));
        // Every intent the start screen started is a permission request, so no other screen opened
        // while refused.
        for (Intent asked; (asked = shadowOf(start).getNextStartedActivity()) != null; ) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        }

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(start.requiredPermissions);
        // 0 is PackageManager.PERMISSION_GRANTED and -1 PERMISSION_DENIED; once granted, the start
        // screen opens the gallery.
        answer(start, new int[]{0, 0, 0});
        assertEquals(GalleryActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    /** The system's answer to the pending request, which it ends before telling the activity. */
    private static void answer(StartActivity start, int[] results) {
        // Cleared by reflection so the request the handler makes again is taken as a new one.
        ReflectionHelpers.setField(start, "mHasCurrentPermissionsRequest", false);
        start.onRequestPermissionsResult(1, start.requiredPermissions, results);
    }

    @Test
    public void galleryListsPhotosNewestFirstAndOpensTheTappedOne() throws Exception {
        // installMediaStore gets them oldest first, as the real store returns them, so the gallery
        // must reverse that order.
        File older = AppTestSupport.writePhoto(folder.newFile("older.jpg"), 40, 30);
        File newer = AppTestSupport.writePhoto(folder.newFile("newer.jpg"), 40, 30);
        AppTestSupport.installMediaStore(older, newer);
        // Purchased state, so the tap opens the editor straight away instead of going through the
        // interstitial path.
        PhotoHelper.adLoaded = true;

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertEquals(newer.getPath(), gallery.pictures.get(0).path);
        assertEquals(older.getPath(), gallery.pictures.get(1).path);

        RecyclerView grid = gallery.findViewById(R.id.picRecycler);
        // Measuring and laying out the grid at 480 × 800 creates the holders for visible rows,
        // which findViewHolderForAdapterPosition needs.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        Intent opened = shadowOf(gallery).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("imagePath").endsWith("newer.jpg"));
        assertEquals("gallery", opened.getStringExtra("imageSource"));
    }

    @Test
    public void editScreenLoadsThePhotoAndLetsTouchesThroughWhenThumbnailsAreDone() throws Exception {
        // A 2400 × 1200 photo loads at 2000 × 1000, keeping its 2:1 shape, and the same bitmap
        // sits in all three registries.
        File photo = AppTestSupport.writePhoto(folder.newFile("big.jpg"), 2400, 1200);
        EditActivity edit = AppTestSupport.openEditor(photo).get();

        Bitmap loaded = PhotoHelper.styleRegistry.bitmap;
        assertEquals(2000, loaded.getWidth());
        assertEquals(1000, loaded.getHeight());
        assertTrue(PhotoHelper.filterRegistry.bitmap == loaded && PhotoHelper.overlayRegistry.bitmap == loaded);
        // When the thumbnails are done, the loader is hidden and FLAG_NOT_TOUCHABLE is off, so
        // touches reach the window; glitch thumbnail 5 and cache entry 17 are filled.
        assertEquals(View.INVISIBLE, EditActivity.processLoader.getVisibility());
        assertEquals(0, edit.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertNotNull(PhotoHelper.glitchThumbnails[5]);
        assertNotNull(PhotoHelper.bitmapCache[17]);
    }

    @Test
    public void unreadablePhotoShowsTheCorruptedImageDialog() throws Exception {
        File broken = folder.newFile("broken.jpg");
        // Four bytes that no decoder reads as an image; create() alone is enough for the editor to
        // try the load and show the dialog.
        java.nio.file.Files.write(broken.toPath(), new byte[]{1, 2, 3, 4});
        PhotoHelper.imageUri = android.net.Uri.fromFile(broken);
        PhotoHelper.imagePath = null;
        PhotoHelper.imageSource = "gallery";
        Robolectric.buildActivity(EditActivity.class).create();
        assertNull(PhotoHelper.styleRegistry.bitmap);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialogExitLayoutYes));
    }

}
