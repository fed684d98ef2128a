/*
 * Fills a staggered grid with the pictures PhotoHelper finds and reports taps back through
 * onItemClick. A picture tap or the camera button first checks PhotoHelper.adLoaded: when it is
 * false the request goes to AdRefresher.showAdWithTarget with a target name ("picture" with its
 * path, or "camera"), otherwise it goes straight to openPicture or openCamera. openCamera keeps
 * the file it hands to the camera app in cameraFile, and onActivityResult reads that file back.
 * Both routes set the shared PhotoHelper.imageUri and end in startEditing, which launches
 * EditActivity with imagePath and imageSource extras and finishes this screen.
 */
package com.prinolix.ai.cartoonface.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prinolix.ai.cartoonface.R;

import java.io.File;
import java.util.ArrayList;

import app.core.AdRefresher;
import app.core.BaseActivity;
import app.core.GalleryAdapter;
import app.core.GalleryItem;
import app.core.ItemClickListener;
import app.core.PhotoHelper;

/**
 * The photo grid: the device's pictures, newest first, and a camera entry. A picture or a camera
 * shot opens the edit screen, after the interstitial step while ads are on.
 */
public class GalleryActivity extends BaseActivity implements ItemClickListener {

    /**
     * Passed to startActivityForResult and matched in onActivityResult, so only the camera's
     * result starts editing.
     */
    public static final int CAMERA_REQUEST = 101;

    public RecyclerView picRecycler;
    public GalleryAdapter galleryAdapter;
    public ArrayList<GalleryItem> pictures;
    /**
     * Set by openCamera before the camera app starts and read when its result comes back; it is
     * null until the first camera request.
     */
    public File cameraFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        pictures = PhotoHelper.findImagesByName(this, "");
        picRecycler = findViewById(R.id.picRecycler);
        // The column count comes from the shared PhotoHelper.gridColumns value, so the grid width
        // follows whatever that holds.
        picRecycler.setLayoutManager(new StaggeredGridLayoutManager(PhotoHelper.gridColumns, StaggeredGridLayoutManager.VERTICAL));
        galleryAdapter = new GalleryAdapter(pictures, this, this);
        picRecycler.setAdapter(galleryAdapter);
        findViewById(R.id.camera).setOnClickListener(v -> {
            if (!PhotoHelper.adLoaded) {
                AdRefresher.showAdWithTarget(this, "camera", "", -1, true);
            } else {
                openCamera();
            }
        });
    }

    @Override
    public void onItemClick(int position, String path) {
        if (!PhotoHelper.adLoaded) {
            AdRefresher.showAdWithTarget(this, "picture", path, -1, true);
        } else {
            openPicture(path);
        }
    }

    /**
     * Opens the edit screen with the picture at path.
     */
    public void openPicture(String path) {
        PhotoHelper.logScreenEvent("pic_open");
        Uri uri = Uri.fromFile(new File(path));
        PhotoHelper.imageUri = uri;
        startEditing(uri.toString(), "gallery");
    }

    /**
     * Asks the camera app for a picture into a file of the app's own.
     */
    public void openCamera() {
        PhotoHelper.logScreenEvent("camera_open");
        File folder = getExternalFilesDir(null);
        folder.mkdirs();
        // The millisecond timestamp gives each shot its own file name, so a new shot does not
        // overwrite an earlier one.
        cameraFile = new File(folder, "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app gets a content URI from FileProvider rather than the raw path; the
        // authority string has to match the provider the app declares.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.prinolix.ai.cartoonface.provider", cameraFile));
        // Lets the camera app write the picture into that URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Editing starts only for our request code, a RESULT_OK and a prepared file; a cancelled
        // shot leaves the gallery open.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK && cameraFile != null) {
            // The picture is read from cameraFile and not from data, because with EXTRA_OUTPUT the
            // camera writes into that file.
            Uri uri = Uri.fromFile(cameraFile);
            PhotoHelper.imageUri = uri;
            startEditing(uri.toString(), "camera");
        }
    }

    public void startEditing(String imagePath, String imageSource) {
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("imageSource", imageSource);
        startActivity(intent);
        // Finishing takes the gallery off the back stack, so going back from the edit screen does
        // not come back here.
        finish();
    }
}
