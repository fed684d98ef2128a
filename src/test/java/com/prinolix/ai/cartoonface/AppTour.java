/*
 * Walks the app under Robolectric from the start screen through the gallery, the editor, the
 * subscription screen and the share screen, saving a PNG of each screen and printing its path.
 * tour() takes the steps in a fixed order: each later screen is built by next() from an intent
 * that the previous screen fired, and show() renders each one. photos() supplies the files that
 * are installed into the media store before any activity exists. App statics are reset first, so
 * earlier tests in the same JVM do not leak into the walk.
 */
package com.prinolix.ai.cartoonface;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.ai.cartoonface.Activities.EditActivity;
import com.prinolix.ai.cartoonface.Activities.GalleryActivity;
import com.prinolix.ai.cartoonface.Activities.ShareActivity;
import com.prinolix.ai.cartoonface.Activities.SplashActivityUpdated;
import com.prinolix.ai.cartoonface.Activities.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a person would: the launch screen through its 3 s hand-off, permissions granted
 * when asked, the gallery with the photos of -Dphotos=DIR (a few generated ones by default), then the
 * first photo on the edit screen, its subscription screen, and the share screen that its save opens.
 * Prints each screen it reaches and saves a PNG of it under target/screens/. Run: mvn test -Dtest=AppTour [-Dphotos=DIR]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class AppTour {

    @Test
    public void tour() throws Exception {
        AppTestSupport.resetState();
        File[] photos = photos();
        AppTestSupport.installMediaStore(photos);

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        show(start, "1-start");
        // Advances the main looper by three seconds so that the start screen's delayed hand-off
        // runs before the permission answer is delivered.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Grants the permissions at the application level, so later permission checks pass as well
        // as the callback below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(start.requiredPermissions);
        // Clears the activity's outstanding-request flag by reflection, because the result is
        // delivered by a direct call rather than through the framework dispatch that would clear
        // it.
        ReflectionHelpers.setField(start, "mHasCurrentPermissionsRequest", false);
        // Request code 1 with one 0 per entry; 0 is PERMISSION_GRANTED, and the array has three
        // entries.
        start.onRequestPermissionsResult(1, start.requiredPermissions, new int[]{0, 0, 0});

        GalleryActivity gallery = next(start, GalleryActivity.class);
        show(gallery, "2-gallery");
        RecyclerView grid = gallery.findViewById(R.id.picRecycler);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // depends on setup() and show() having laid out the grid.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();

        Intent open = shadowOf(gallery).getNextStartedActivity();
        // The gallery's intent carries the photo as a URI string in "imagePath". Its path is
        // turned back into a File and passed to AppTestSupport.openEditor, instead of building
        // EditActivity from the intent directly.
        EditActivity edit = AppTestSupport.openEditor(new File(android.net.Uri.parse(open.getStringExtra("imagePath")).getPath())).get();
        show(edit, "3-edit");
        edit.premiumFragment.performClick();
        // next() discards every intent it skips, so the subscription screen must be taken from the
        // queue before the download click adds the share intent.
        show(next(edit, SplashActivityUpdated.class), "4-subscription");
        edit.downloadButton.performClick();
        show(next(edit, ShareActivity.class), "5-share");
    }

    private static File[] photos() throws Exception {
        String dir = System.getProperty("photos");
        // listFiles returns null when the directory is missing. The filter keeps jpg, jpeg, png
        // and webp names in any case: "A.JPG" is kept, "a.gif" is not.
        File[] files = dir == null ? null : new File(dir).listFiles((d, name) -> name.matches("(?i).*\\.(jpe?g|png|webp)"));
        // Falls back to three generated photos: one landscape, one portrait and one square.
        if (files == null || files.length == 0) {
            File folder = new File("target/tour-photos");
            files = new File[]{AppTestSupport.writePhoto(new File(folder, "photo1.jpg"), 800, 600),
                    AppTestSupport.writePhoto(new File(folder, "photo2.jpg"), 600, 800),
                    AppTestSupport.writePhoto(new File(folder, "photo3.jpg"), 700, 700)};
        }
        // Oldest first by modification time. Arrays.sort on objects is stable, so files with equal
        // times keep their listing order.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        return files;
    }

    /**
     * Pops started intents in order and builds the first one whose component class matches,
     * passing the intent so its extras reach the new activity; non-matching intents are lost, and
     * an empty queue fails the test.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return Robolectric.buildActivity(type, intent).setup().get();
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    private static void show(Activity activity, String name) throws Exception {
        AppTestSupport.settle();
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a view that was never laid out yields a
        // 1x1 image instead of an exception.
        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + activity.getClass().getSimpleName() + ": " + file.getPath());
    }
}
