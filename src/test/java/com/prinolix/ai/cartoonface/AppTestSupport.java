package com.prinolix.ai.cartoonface;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.prinolix.ai.cartoonface.Activities.EditActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.BillingHelper;
import app.core.PhotoHelper;

/**
 * Test helpers: photos made on disk, a media store that lists them, and the edit screen opened on
 * one of them with its background work run to the end.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** The pictures the fake media store lists, oldest first, as the real one does. */
    public static final List<File> MEDIA = new ArrayList<>();

    /** The device's media store, answering image queries with MEDIA. */
    public static class FakeMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "_display_name", "_size"});
            for (File file : MEDIA) {
                cursor.addRow(new Object[]{file.getPath(), file.getName(), String.valueOf(file.length())});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    public static void installMediaStore(File... pictures) {
        MEDIA.clear();
        for (File picture : pictures) {
            MEDIA.add(picture);
        }
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** A JPEG of the given size: left half red, right half blue, a white square in the middle. */
    public static File writePhoto(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(200, 40, 40));
        canvas.drawRect(0, 0, width / 2f, height, paint);
        paint.setColor(Color.rgb(40, 60, 200));
        canvas.drawRect(width / 2f, 0, width, height, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(width * 0.4f, height * 0.4f, width * 0.6f, height * 0.6f, paint);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Puts the app's shared static state back as a fresh start leaves it. */
    public static void resetState() {
        // Frames run only as the clock moves, so the screens' endless pulse animations can't spin.
        ShadowChoreographer.setPaused(true);
        PhotoHelper.adLoaded = false;
        PhotoHelper.idle = true;
        PhotoHelper.proUnlocked = false;
        PhotoHelper.selectedFilterPosition = 0;
        PhotoHelper.selectedBlendIndex = 0;
        PhotoHelper.styleRegistry.bitmap = null;
        PhotoHelper.filterRegistry.bitmap = null;
        PhotoHelper.overlayRegistry.bitmap = null;
        PhotoHelper.blendRegistry.bitmap = null;
        PhotoHelper.screenEventIds.put("start", 0);
        for (int i = 0; i < PhotoHelper.adSlots.size(); i++) {
            PhotoHelper.adSlots.set(i, null);
            PhotoHelper.adSlotLoaded.set(i, false);
        }
        for (int i = 0; i < PhotoHelper.nativeAdWrappers.size(); i++) {
            PhotoHelper.nativeAdWrappers.set(i, null);
            PhotoHelper.nativeWrapperLoaded.set(i, false);
        }
        EditActivity.hasPendingEdit = false;
        EditActivity.stickerMode = false;
        EditActivity.resetRequested = false;
        BillingHelper.clearTestPurchases();
        // FileProvider keeps the roots it found in a static map; each test has its own folders.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Lets a frame pass, with the background threads' answers, a few times over. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            frame();
        }
    }

    /** Moves the clock by one frame and runs what is due on the main thread. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the edit screen on the photo as the gallery does, and lets its thumbnail task end. */
    public static ActivityController<EditActivity> openEditor(File photo) {
        PhotoHelper.imageUri = Uri.fromFile(photo);
        android.content.Intent intent = new android.content.Intent()
                .putExtra("imagePath", Uri.fromFile(photo).toString())
                .putExtra("imageSource", "gallery");
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class, intent).setup();
        waitFor(() -> EditActivity.coverLayout.getVisibility() == android.view.View.GONE);
        return controller;
    }

    /** Runs the main looper until the condition holds, for up to 30 s. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            frame();
        }
    }
}
