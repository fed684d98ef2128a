/*
 * Runs the launch screen. It starts crash reporting and the ad networks and fills PhotoHelper's
 * shared tables: screen event ids, a device tier and a tier-specific ramSizeMap. It preloads ads
 * unless PhotoHelper.adLoaded is already set, and animates a progress bar. A BillingHelper then
 * sets or clears adLoaded from the user's purchases, and a SplashRunnable is posted for 3000 ms
 * later. checkPermissionsAndProceed, also reachable through the static runPermissionCheck, asks
 * for camera and storage access up to nine times and opens GalleryActivity, finishing this screen,
 * once access is granted.
 */
package com.prinolix.ai.cartoonface.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.moos.library.HorizontalProgressView;
import com.prinolix.ai.cartoonface.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Arrays;
import java.util.List;

import app.core.AdPool;
import app.core.AdIndexHelper;
import app.core.AdmobPreloader;
import app.core.AdsInitializer;
import app.core.BaseActivity;
import app.core.BillingHelper;
import app.core.CrashlyticsInitializer;
import app.core.PermissionChecker;
import app.core.PermissionRequester;
import app.core.PhotoHelper;
import app.core.Purchase;
import app.core.SplashRunnable;

public class StartActivity extends BaseActivity implements BillingHelper.BillingListener {

    public BillingHelper billingHelper;
    /**
     * Passed with every request; onRequestPermissionsResult does not compare it.
     */
    public int permissionRequestCode = 1;
    /**
     * Order matters: onRequestPermissionsResult reads camera at index 0 and read storage at index
     * 1. The write permission's result at index 2 is not checked.
     */
    public String[] requiredPermissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Counts requests made by checkPermissionsAndProceed. It is never reset, so the limit spans
     * this activity's whole life.
     */
    public int permissionAttempts = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // disabled(false) builds a core with reporting switched on, which the initializer then
        // receives.
        CrashlyticsCore core = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();

        CrashlyticsInitializer.initialize(this, new Crashlytics.Builder().core(core).build());

        String admobID = getResources().getString(R.string.admobappid);
        AdsInitializer.getInstance().initialize(this, admobID, null);
        AudienceNetworkAds.initialize(this);
        setContentView(R.layout.activity_start);



        // Tracking
        PhotoHelper.screenEventIds.put("start", 0);
        // Each name maps to its place in this list, 0 to 16, with no id repeated. The "start" name
        // logged near the end of onCreate is among them, and these entries are put in first.
        PhotoHelper.screenEventIds.put("pic_open", 1);
        PhotoHelper.screenEventIds.put("camera_open", 2);
        PhotoHelper.screenEventIds.put("pro", 3);
        PhotoHelper.screenEventIds.put("artistic", 4);
        PhotoHelper.screenEventIds.put("blend", 5);
        PhotoHelper.screenEventIds.put("overlay", 6);
        PhotoHelper.screenEventIds.put("glitch", 7);
        PhotoHelper.screenEventIds.put("rain", 8);
        PhotoHelper.screenEventIds.put("snow", 9);
        PhotoHelper.screenEventIds.put("shimmer", 10);
        PhotoHelper.screenEventIds.put("sticker", 11);
        PhotoHelper.screenEventIds.put("filter", 12);
        PhotoHelper.screenEventIds.put("adjust", 13);
        PhotoHelper.screenEventIds.put("save", 14);
        PhotoHelper.screenEventIds.put("share", 15);
        PhotoHelper.screenEventIds.put("continue", 16);

        //Classify the device as high, middle or low from its ABIs and RAM.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PhotoHelper.supportedAbis = Build.SUPPORTED_ABIS;
            List<String> supportedABIs = Arrays.asList(PhotoHelper.supportedAbis);
            String deviceTier;
            // A 64-bit ARM ABI wins outright, whatever the RAM. The RAM check runs only for 32-bit
            // ARM, and any other ABI set, for example x86 only, is "low".
            if (supportedABIs.contains("arm64-v8a")) {
                deviceTier = "high";
            } else if (supportedABIs.contains("armeabi-v7a")) {

                //Determine total RAM size in MB.
                String memTotalKb = null;
                try {
                    // The first line of /proc/meminfo reads like "MemTotal:  3903740 kB".
                    // Splitting on runs of whitespace puts the number at index 1.
                    BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
                    memTotalKb = reader.readLine().split("\\s+")[1];
                    reader.close();
                } catch (Exception ex) {
                    // On a read or parse failure, memTotalKb stays null, totalRam stays 0, and the
                    // device is classed "low".
                    ex.printStackTrace();
                }
                int totalRam = 0;
                if (memTotalKb != null) {
                    // kB to MB, rounded up: 3903740 / 1024 = 3812.25 gives 3813 and "middle",
                    // while 1950000 kB gives 1905 and "low".
                    float exactRam = Float.valueOf(memTotalKb) / 1024;
                    totalRam = (int) Math.ceil(exactRam);
                }
                //Finished determinining RAM size.
                if (totalRam >= 2000){
                    deviceTier = "middle";
                } else {
                    deviceTier = "low";
                }
            } else {
                deviceTier = "low";
            }
            PhotoHelper.deviceTier = deviceTier;
        } else {
            // Before Lollipop, SUPPORTED_ABIS is not read and supportedAbis keeps whatever value
            // it had.
            PhotoHelper.deviceTier = "low";
        }

        // deviceTier is always one of these three values. Each tier fills the same 21 string
        // keys from "0" to "2000" in steps of 100, so every key exists whatever the tier, and
        // lookups must use these exact strings.
        switch (PhotoHelper.deviceTier) {
            // Only the matching case runs. Its entries overwrite the same keys in the shared map
            // and nothing is removed. In this table the values never drop from one key to the
            // next, topping out at 2000.
            case "high":
                PhotoHelper.ramSizeMap.put("0", 300);
                PhotoHelper.ramSizeMap.put("100", 400);
                PhotoHelper.ramSizeMap.put("200", 500);
                PhotoHelper.ramSizeMap.put("300", 500);
                PhotoHelper.ramSizeMap.put("400", 500);
                PhotoHelper.ramSizeMap.put("500", 600);
                PhotoHelper.ramSizeMap.put("600", 700);
                PhotoHelper.ramSizeMap.put("700", 700);
                PhotoHelper.ramSizeMap.put("800", 800);
                PhotoHelper.ramSizeMap.put("900", 1000);
                PhotoHelper.ramSizeMap.put("1000", 1200);
                PhotoHelper.ramSizeMap.put("1100", 1200);
                PhotoHelper.ramSizeMap.put("1200", 1300);
                PhotoHelper.ramSizeMap.put("1300", 1400);
                PhotoHelper.ramSizeMap.put("1400", 1500);
                PhotoHelper.ramSizeMap.put("1500", 1500);
                PhotoHelper.ramSizeMap.put("1600", 1500);
                PhotoHelper.ramSizeMap.put("1700", 1600);
                PhotoHelper.ramSizeMap.put("1800", 1700);
                PhotoHelper.ramSizeMap.put("1900", 1900);
                PhotoHelper.ramSizeMap.put("2000", 2000);
                break;
            // Values here never drop from one key to the next either, and top out at 1100.
            case "middle":
                PhotoHelper.ramSizeMap.put("0", 300);
                PhotoHelper.ramSizeMap.put("100", 300);
                PhotoHelper.ramSizeMap.put("200", 300);
                PhotoHelper.ramSizeMap.put("300", 300);
                PhotoHelper.ramSizeMap.put("400", 400);
                PhotoHelper.ramSizeMap.put("500", 400);
                PhotoHelper.ramSizeMap.put("600", 500);
                PhotoHelper.ramSizeMap.put("700", 600);
                PhotoHelper.ramSizeMap.put("800", 700);
                PhotoHelper.ramSizeMap.put("900", 700);
                PhotoHelper.ramSizeMap.put("1000", 800);
                PhotoHelper.ramSizeMap.put("1100", 800);
                PhotoHelper.ramSizeMap.put("1200", 800);
                PhotoHelper.ramSizeMap.put("1300", 800);
                PhotoHelper.ramSizeMap.put("1400", 900);
                PhotoHelper.ramSizeMap.put("1500", 900);
                PhotoHelper.ramSizeMap.put("1600", 1000);
                PhotoHelper.ramSizeMap.put("1700", 1100);
                PhotoHelper.ramSizeMap.put("1800", 1100);
                PhotoHelper.ramSizeMap.put("1900", 1100);
                PhotoHelper.ramSizeMap.put("2000", 1100);
                break;
            // The low table tops out at 900.
            case "low":
                PhotoHelper.ramSizeMap.put("0", 300);
                PhotoHelper.ramSizeMap.put("100", 300);
                PhotoHelper.ramSizeMap.put("200", 300);
                PhotoHelper.ramSizeMap.put("300", 300);
                PhotoHelper.ramSizeMap.put("400", 400);
                PhotoHelper.ramSizeMap.put("500", 500);
                PhotoHelper.ramSizeMap.put("600", 500);
                PhotoHelper.ramSizeMap.put("700", 500);
                PhotoHelper.ramSizeMap.put("800", 500);
                PhotoHelper.ramSizeMap.put("900", 500);
                PhotoHelper.ramSizeMap.put("1000", 600);
                PhotoHelper.ramSizeMap.put("1100", 700);
                PhotoHelper.ramSizeMap.put("1200", 600);
                PhotoHelper.ramSizeMap.put("1300", 600);
                PhotoHelper.ramSizeMap.put("1400", 700);
                PhotoHelper.ramSizeMap.put("1500", 700);
                PhotoHelper.ramSizeMap.put("1600", 700);
                PhotoHelper.ramSizeMap.put("1700", 700);
                PhotoHelper.ramSizeMap.put("1800", 800);
                PhotoHelper.ramSizeMap.put("1900", 900);
                PhotoHelper.ramSizeMap.put("2000", 900);
                break;
        }
        // Reads the flag as it stands when onCreate reaches this point, for example after a
        // purchase on the paywall. The billing helper that updates it is only created further
        // down.
        if (!PhotoHelper.adLoaded) {
            AdmobPreloader.preload(this, 5);
            AdIndexHelper.preloadAdmobNativeAds(this, 7);

            AdPool.loadNativeBannerAds(this, 5);
            AdPool.loadNativeAds(this, 5);
            AdPool.loadInterstitialAds(this, 5);
        }

        setupProgressView();

        // Obtain the FirebaseAnalytics instance.
        PhotoHelper.firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Bitmaps decoded with these shared options use RGB_565, two bytes per pixel with no alpha
        // channel.
        PhotoHelper.decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;

        // Its callbacks update PhotoHelper.adLoaded: an active subscription or the one-time
        // purchase sets it, and a billing error clears it.
        billingHelper = new BillingHelper(this, PhotoHelper.licenseKey, this);
        billingHelper.initialize();

        PhotoHelper.logScreenEvent("start");

        // The runnable gets this activity and runs 3000 ms after onCreate, while the 4000 ms
        // progress bar is still animating.
        new Handler().postDelayed(new SplashRunnable(this), 3000);


    }

    /**
     * Returns false at the first permission not granted. Below Android M, with a null context or
     * array, or with an empty array, it returns true without checking anything.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (PermissionChecker.checkPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Static wrapper that only forwards to checkPermissionsAndProceed on the given activity.
     */
    public static void runPermissionCheck(StartActivity startActivity) {
        startActivity.checkPermissionsAndProceed();
    }


    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingInitialized() {

        // The three subscriptions are checked with isSubscribed and the one-time product with
        // isPurchased. If none matches, the flag is left as it was, not set to false.
        if (billingHelper.isSubscribed(PhotoHelper.monthlySubKey)
                || billingHelper.isSubscribed(PhotoHelper.yearlySubKey)
                || billingHelper.isSubscribed(PhotoHelper.weeklySubKey)
                || billingHelper.isPurchased(PhotoHelper.oneTapSubKey)) {
            PhotoHelper.adLoaded = true;


        }

    }

    @Override
    public void onBillingError(int i, Throwable throwable) {

        // Any billing error clears the flag, even one set by an earlier callback.
        PhotoHelper.adLoaded = false;

    }

    @Override
    public void onProductPurchased(String s, Purchase purchase) {


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as for an interrupted request, restarts the flow, and that counts
        // toward the nine-request limit.
        if (grantResults.length > 0) {
            boolean cameraPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean readingPermissionGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            // Only camera and read storage must be granted to move on. A refusal of either asks
            // again through checkPermissionsAndProceed.
            if (cameraPermissionGranted && readingPermissionGranted) {
                startActivity(new Intent(StartActivity.this, GalleryActivity.class));
                finish();
            } else {
                checkPermissionsAndProceed();
            }
        } else {
            checkPermissionsAndProceed();
        }
    }

    public final void checkPermissionsAndProceed() {
        // permissionAttempts counts requests already made. Calls one to nine each make a request,
        // finding 0 to 8 before the increment. The tenth call finds 9 and only shows the toast, so
        // no request follows.
        if (this.permissionAttempts > 8 ){
            // Show user that we are unable to fetch the permission, ask the user to manually grant the permission.
            Toast.makeText(this, "Cannot find the right permissions. Please grant permissions of Camera and Storage manually", Toast.LENGTH_LONG).show();
            return;
        }
        if (!hasPermissions(this, this.requiredPermissions)) {
            this.permissionAttempts ++;
            PermissionRequester.requestPermissions(this, this.requiredPermissions, this.permissionRequestCode);
            return;
        }

        // All permissions granted, or running below Android M: go straight to the gallery and drop
        // this screen from the back stack.
        startActivity(new Intent(StartActivity.this, GalleryActivity.class));
        finish();
    }

    public void setupProgressView() {
        // The bar runs from 0 to 100 over 4000 ms; the other calls set only its look.
        HorizontalProgressView progressViewBar = findViewById(R.id.progressView_horizontal);
        progressViewBar.setStartProgress(0);
        progressViewBar.setEndProgress(100);
        progressViewBar.setTrackWidth(12);
        progressViewBar.setProgressDuration(4000);
        progressViewBar.setTrackEnabled(true);
        progressViewBar.setProgressCornerRadius(20);
        progressViewBar.setProgressTextPaddingBottom(12);
        progressViewBar.startProgressAnimation();
    }
}
