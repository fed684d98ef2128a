/*
 * Static helpers and global state for a photo-effects app: bitmap loading, rotation, cropping and
 * scaling, preference flags, store and share intents, analytics logging, native ad binding and
 * shuffling of effect lists. Images flow from loadScaledBitmap, which decodes the shared imageUri
 * through decodeSampledBitmap, then fixOrientation (which may call rotateBitmap) and finally
 * scaleBitmap. Public static fields hold the state the app shares: the current image, ad slots
 * with their loaded flags, resource lists for effects, and the size limit that updateStyleMaxSize
 * derives from device RAM. There is no instance state, so every caller reads and writes the same
 * fields.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.prinolix.ai.cartoonface.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.idik.lib.cipher.so.CipherClient;

public class PhotoHelper {

    public static String imageSource;
    /**
     * Primary image source read by loadScaledBitmap, so set it before that call; if it cannot be
     * decoded, decodeSampledBitmap returns null and the fallback URI is used instead.
     */
    public static Uri imageUri;
    public static String imagePath;
    public static boolean adsEnabled = false;
    public static int selectedFilterPosition = 0;
    public static int clickCount = 0;
    public static boolean showAds = true;
    public static boolean proUnlocked = false;
    public static String rateUsPrefKey = "rateUsKey";
    public static Boolean premiumFlag;
    public static String deviceTier;
    public static Boolean adLoaded = false;
    public static int selectedBlendIndex;
    /**
     * Seven bitmap slots, all null until filled.
     */
    public static Bitmap[] glitchThumbnails = new Bitmap[7];
    public static Bitmap[] bitmapCache;
    /**
     * This key and the four subscription keys below are read from CipherClient once, when the
     * class is first loaded.
     */
    public static String licenseKey = CipherClient.licenseKey();
    /**
     * Read by updateStyleMaxSize with keys made from total RAM in MB rounded down to a multiple of
     * 100, plus the key "2000" for any device above 1900 MB; it starts empty, so entries must be
     * added before that call.
     */
    public static Map<String, Integer> ramSizeMap = new HashMap<>();
    /**
     * Maps a caller's event key to a code from 0 to 16 that logScreenEvent turns into an analytics
     * event name; it starts empty.
     */
    public static Map<String, Integer> screenEventIds = new HashMap<>();
    public static File savedImageFile;
    /**
     * Stays 1500 until updateStyleMaxSize finds a matching ramSizeMap entry.
     */
    public static int styleMaxSize = 1500;
    public static boolean idle = true;
    public static String monthlySubKey = CipherClient.monthlyKey();
    public static String weeklySubKey = CipherClient.weeklyKey();
    public static String yearlySubKey = CipherClient.yearlyKey();
    public static FirebaseAnalytics firebaseAnalytics;
    public static String oneTapSubKey = CipherClient.onetapKey();
    /**
     * Pre-filled with seven nulls so a slot can be replaced with set(index, ad) without growing
     * the list; nativeBannerLoaded below holds seven false flags alongside.
     */
    public static ArrayList<NativeBannerAd> nativeBannerAds = new ArrayList<NativeBannerAd>() {
        {
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
        }
    };
    public static ArrayList<Boolean> nativeBannerLoaded = new ArrayList<Boolean>() {
        {
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
        }
    };
    /**
     * Twelve null slots, the same count as the false flags in nativeWrapperLoaded.
     */
    public static ArrayList<AdSlot> nativeAdWrappers = new ArrayList<AdSlot>() {
        {
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
        }
    };
    public static ArrayList<Boolean> nativeWrapperLoaded = new ArrayList<Boolean>() {
        {
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
        }
    };
    /**
     * Six interstitial slots, with six matching flags in interstitialLoaded.
     */
    public static ArrayList<InterstitialAd> interstitialAds = new ArrayList<InterstitialAd>() {
        {
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
        }
    };
    public static ArrayList<Boolean> interstitialLoaded = new ArrayList<Boolean>() {
        {
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
        }
    };
    /**
     * Five slots, with five matching flags in adSlotLoaded.
     */
    public static ArrayList<AdWrapper> adSlots = new ArrayList<AdWrapper>() {
        {
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
        }
    };
    public static ArrayList<Boolean> adSlotLoaded = new ArrayList<Boolean>() {
        {
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
        }
    };
    /**
     * Eight slots, with eight matching flags in nativeAdListLoaded.
     */
    public static ArrayList<NativeAd> nativeAdList = new ArrayList<NativeAd>() {
        {
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
            add(null);
        }
    };
    public static ArrayList<Boolean> nativeAdListLoaded = new ArrayList<Boolean>() {
        {
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
            add(false);
        }
    };
    /**
     * Shared decode options; decodeSampledBitmap declares a local with the same name and does not
     * touch this one.
     */
    public static BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    /**
     * The effect registries are created once, at class load, and shared through these static
     * fields.
     */
    public static StyleRegistry styleRegistry = new StyleRegistry();
    public static FilterRegistry filterRegistry = new FilterRegistry();
    public static OverlayRegistry overlayRegistry = new OverlayRegistry();
    public static BlendRegistry blendRegistry = new BlendRegistry();
    public static int gridColumns = 2;
    public static int nativeAdNetwork = 2;
    public static int galleryAdRequests = 0;
    public static int selectedSticker = 0;
    /**
     * Which ad network an interstitial is tried from first: 1 Audience Network, 2 Google.
     */
    public static int adsProvider = 1;

    /**
     * Holds no state; every member of the class is static.
     */
    public PhotoHelper() {
    }

    /**
     * Returns a zoomed crop: a window of 1/zoom of each side, centred at the given percentages of
     * width and height and kept inside the bitmap. Example: 1000x800 at zoom 2 with centre 75/50
     * gives a 500x400 window with left 750-250=500 and top 400-200=200, which already fits, so the
     * crop is (500, 200, 500, 400). A null source returns null.
     */
    public static Bitmap cropBitmap(float zoom, Bitmap source, float centerXPercent, float centerYPercent) {
        if (source != null) {
            // The crop inherits the source density, so clearing it keeps the result from being
            // scaled for screen density when drawn; the source bitmap is changed in this way.
            source.setDensity(Bitmap.DENSITY_NONE);
            float scale = zoom;
            // A zoom outside 1..10 falls back to 2, and a centre outside 0..100 falls back to 50,
            // the middle. Below 1 the window would be larger than the bitmap.
            if (zoom < 1.0F || zoom > 10.0F) {
                scale = 2.0F;
            }

            float xPercent = centerXPercent;
            if (centerXPercent < 0.0F || centerXPercent > 100.0F) {
                xPercent = 50.0F;
            }

            float yPercent = centerYPercent;
            if (centerYPercent < 0.0F || centerYPercent > 100.0F) {
                yPercent = 50.0F;
            }

            float width = source.getWidth();
            float height = source.getHeight();
            float cropWidth = width / scale;
            float cropHeight = height / scale;
            // left and top put the window's centre on the requested point; the lines below clamp
            // the left and top edges, and the loops handle the right and bottom edges.
            float left = xPercent * width / 100.0F - cropWidth / 2.0F;
            float top = yPercent * height / 100.0F - cropHeight / 2.0F;
            if (left < 0.0F) {
                left = 0.0F;
            }

            if (top < 0.0F) {
                top = 0.0F;
            }

            // Shift the crop window back until it fits inside the bitmap.
            while(left + cropWidth > width) {
                // The window moves in 2 px steps; for example, centre 100% on a 1000 px width at
                // zoom 2 starts at left 750 and steps down to 500.
                left -= 2.0F;
            }

            while(top + cropHeight > height) {
                top -= 2.0F;
            }

            // Position and size are rounded only here, so the crop may differ from the float
            // window by up to half a pixel.
            return Bitmap.createBitmap(source, Math.round(left), Math.round(top), Math.round(cropWidth), Math.round(cropHeight));
        } else {
            return null;
        }
    }

    /**
     * Decodes the image at uri in two passes: the first reads only its dimensions, the second
     * decodes pixels with a sample size chosen from them. Any failure, including a stream that
     * cannot be opened, is printed and returns null, which loadScaledBitmap treats as the cue to
     * use its fallback URI.
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri) {
        (new BitmapFactory.Options()).inPurgeable = true;

        try {
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            // The bounds pass consumes this stream, so a second stream is opened below for the
            // real decode.
            InputStream boundsStream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
            boundsStream.close();
            // Power-of-two sample size so that neither side exceeds 2500 px.
            int sampleSize = boundsOptions.outHeight <= 2500 && boundsOptions.outWidth <= 2500 ? 1
                    : (int) Math.pow(2.0,
                    (int) Math.ceil(Math.log((double) 2500 / Math.max(boundsOptions.outHeight, boundsOptions.outWidth))
                    / Math.log(0.5)));

            // Example: a 6000x4000 image gives log2(6000/2500), about 1.26, rounded up to 2, so
            // sampleSize is 4 and the decoded bitmap is 1500x1000.
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = sampleSize;
            decodeOptions.inPurgeable = true;
            InputStream stream = context.getContentResolver().openInputStream(uri);
            // sampleSize 1, used when both sides are at most 2500 px, keeps full resolution.
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, decodeOptions);
            stream.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the bitmap rotated by degrees with filtering and recycles the input, so the input
     * must not be used after this call; fixOrientation passes 90, 180 or 270.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return rotated;
    }

    /**
     * The key names both the preferences file and the entry inside it, as in savePreference; a key
     * that was never saved reads as false.
     */
    public static boolean getPreferenceBoolean(Context context, String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * Fills buffer with byte values from one of 48 CipherClient strings chosen by index; an index
     * outside 1..48 keeps the value1 string. The buffer needs at least as many slots as the string
     * has comma-separated parts, or the loop throws ArrayIndexOutOfBoundsException; slots beyond
     * that count keep their old contents. The same array is returned.
     */
    public static byte[] get_SHA_256_SecurePassword(int index, byte[] buffer) {
        String values = CipherClient.value1();
        if (index == 1) {
            values = CipherClient.value1();
        } else if (index == 2) {
            values = CipherClient.value2();
        } else if (index == 3) {
            values = CipherClient.value3();
        } else if (index == 4) {
            values = CipherClient.value4();
        } else if (index == 5) {
            values = CipherClient.value5();
        } else if (index == 6) {
            values = CipherClient.value6();
        } else if (index == 7) {
            values = CipherClient.value7();
        } else if (index == 8) {
            values = CipherClient.value8();
        } else if (index == 9) {
            values = CipherClient.value9();
        } else if (index == 10) {
            values = CipherClient.value10();
        } else if (index == 11) {
            values = CipherClient.value11();
        } else if (index == 12) {
            values = CipherClient.value12();
        } else if (index == 13) {
            values = CipherClient.value13();
        } else if (index == 14) {
            values = CipherClient.value14();
        } else if (index == 15) {
            values = CipherClient.value15();
        } else if (index == 16) {
            values = CipherClient.value16();
        } else if (index == 17) {
            values = CipherClient.value17();
        } else if (index == 18) {
            values = CipherClient.value18();
        } else if (index == 19) {
            values = CipherClient.value19();
        } else if (index == 20) {
            values = CipherClient.value20();
        } else if (index == 21) {
            values = CipherClient.value21();
        } else if (index == 22) {
            values = CipherClient.value22();
        } else if (index == 23) {
            values = CipherClient.value23();
        } else if (index == 24) {
            values = CipherClient.value24();
        } else if (index == 25) {
            values = CipherClient.value25();
        } else if (index == 26) {
            values = CipherClient.value26();
        } else if (index == 27) {
            values = CipherClient.value27();
        } else if (index == 28) {
            values = CipherClient.value28();
        } else if (index == 29) {
            values = CipherClient.value29();
        } else if (index == 30) {
            values = CipherClient.value30();
        } else if (index == 31) {
            values = CipherClient.value31();
        } else if (index == 32) {
            values = CipherClient.value32();
        } else if (index == 33) {
            values = CipherClient.value33();
        } else if (index == 34) {
            values = CipherClient.value34();
        } else if (index == 35) {
            values = CipherClient.value35();
        } else if (index == 36) {
            values = CipherClient.value36();
        } else if (index == 37) {
            values = CipherClient.value37();
        } else if (index == 38) {
            values = CipherClient.value38();
        } else if (index == 39) {
            values = CipherClient.value39();
        } else if (index == 40) {
            values = CipherClient.value40();
        } else if (index == 41) {
            values = CipherClient.value41();
        } else if (index == 42) {
            values = CipherClient.value42();
        } else if (index == 43) {
            values = CipherClient.value43();
        } else if (index == 44) {
            values = CipherClient.value44();
        } else if (index == 45) {
            values = CipherClient.value45();
        } else if (index == 46) {
            values = CipherClient.value46();
        } else if (index == 47) {
            values = CipherClient.value47();
        } else if (index == 48) {
            values = CipherClient.value48();
        }

        // The selected value is a comma-separated list of byte values.
        String[] parts = values.split(",", 0);
        int position = 0;

        for(int count = 0; count < parts.length; ++count) {
            // Each part must parse as a plain integer with no spaces, or NumberFormatException is
            // thrown; the byte cast keeps the low 8 bits, so 200 is stored as -56.
            buffer[position] = (byte)Integer.parseInt(parts[position]);
            ++position;
        }

        return buffer;
    }

    /**
     * Loads the shared imageUri upright and fitted within maxSize by maxSize. If sampled decoding
     * returns null, the image at fallbackUri is loaded through MediaStore and oriented from that
     * URI instead. Any exception is logged and returns null.
     */
    public static Bitmap loadScaledBitmap(Context context, int maxSize, String fallbackUri) {
        try {
            Bitmap bitmap = decodeSampledBitmap(context, imageUri);
            if (bitmap == null) {
                // This path decodes at full size, without the sampling that decodeSampledBitmap
                // applies, so a large fallback image needs much more memory.
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(fallbackUri));
                bitmap = fixOrientation(context, bitmap, Uri.parse(fallbackUri));
                StringBuilder message = new StringBuilder();
                message.append("After null : Image is null ");
                message.append(bitmap);
                Log.e("ReverseStats", message.toString());
            } else {
                bitmap = fixOrientation(context, bitmap, imageUri);
            }

            // Example: an upright 3000x2000 bitmap with maxSize 1500 comes back 1500x1000.
            bitmap = scaleBitmap(bitmap, maxSize, maxSize);
            return bitmap;
        } catch (Exception e) {
            Log.e("PicStats", e.toString());
            return null;
        }
    }

    /**
     * Opens this app's own store page, built from the package name at run time; if no activity
     * handles the market scheme, a toast is shown instead.
     */
    public static void openMarketForPackage(Context context) {
        Uri uri = Uri.parse(StringHelper.newBuilder("market://details?id=").append(context.getPackageName()).toString());
        Intent intent = new Intent("android.intent.action.VIEW", uri);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(context, "Couldn't launch the market");
        }

    }

    /**
     * Reads the EXIF orientation of uri and rotates the bitmap to match. Only the three plain
     * rotation values are handled, so normal, mirrored or unknown orientations return the bitmap
     * as it is. Any failure, such as an unreadable URI, also returns the input unchanged.
     */
    public static Bitmap fixOrientation(Context context, Bitmap bitmap, Uri uri) {
        try {
            InputStream stream = context.getContentResolver().openInputStream(uri);
            // From API 24, which added the stream constructor, EXIF is read from the content
            // stream; earlier releases use uri.getPath() as a file path, which ends in the catch
            // when the URI does not name a real file.
            int orientation = (Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? new ExifInterface(stream)
                    : new ExifInterface(uri.getPath())).getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
            if (stream != null) stream.close();
            // Example: ORIENTATION_ROTATE_90 returns a copy turned 90 degrees clockwise and
            // recycles the input.
            if (orientation != ExifInterface.ORIENTATION_ROTATE_180) {
                if (orientation != ExifInterface.ORIENTATION_ROTATE_90) {
                    if (orientation != ExifInterface.ORIENTATION_ROTATE_270) {
                        return bitmap;
                    }
                    return rotateBitmap(bitmap, 270);
                }
                return rotateBitmap(bitmap, 90);
            }
            return rotateBitmap(bitmap, 180);
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    /**
     * Opens name inside the hidden .files folder at the root of external storage. A missing or
     * unreadable file is printed and yields null, so callers must check the result and must close
     * any stream they get.
     */
    public static InputStream openHiddenFile(String name) {
        String path = Environment.getExternalStorageDirectory() + "/.files/" + name;
        StringBuilder message = new StringBuilder();
        message.append("FilePath is ");
        message.append(path);
        Log.e("PrismaStats", message.toString());
        File file = new File(path);
        FileInputStream stream = null;

        try {
            stream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return stream;
    }

    /**
     * Binds an ad's headline, call to action and icon into the child views of adView, then
     * attaches the ad and shows container. The ad must be a NativeAdWithIcon, because its icon
     * field is read through a cast. Any exception, including a failed cast or a view id missing
     * from the layout, goes to Crashlytics and leaves container's visibility as it was.
     */
    public static void populateNativeAd(View container, AdSlot nativeAd, UnifiedNativeAdView adView) {
        try {
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
            // A missing call to action uses INVISIBLE, so the button keeps its layout space, while
            // a missing icon below uses GONE and gives its space up.
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            if (((NativeAdWithIcon)nativeAd).icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView)adView.getIconView()).setImageDrawable(((NativeAdWithIcon)nativeAd).icon.drawable);
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // The ad is attached only after its views are filled, and container is shown last, so
            // a failure above never reveals a half-filled ad.
            adView.setNativeAd(nativeAd);
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Runs one ping to a public host in a child process and waits for it to exit; exit code 0
     * counts as online. This blocks the calling thread for the whole ping, and a failure to start
     * the process or an interruption reports offline.
     */
    public static boolean isOnline() {
        boolean online;
        try {
            online = 0 == Runtime.getRuntime().exec("ping -c 1 google.com").waitFor();
        } catch (Exception e) {
            online = false;
        }

        return online;
    }

    /**
     * Hides the navigation bar in sticky immersive mode, where a swipe shows it briefly and then
     * it hides again.
     */
    public static void hideSystemBars(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Opening and closing the asset proves that it exists; an IOException, such as the one for a
     * missing name, returns false.
     */
    public static boolean assetExists(Context context, String name) {
        AssetManager assets = context.getResources().getAssets();
        InputStream stream;

        try {
            stream = assets.open(name);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return stream != null;
    }

    /**
     * Forwards to firebaseAnalytics, which must be assigned first; while it is null, the resulting
     * exception goes to Crashlytics and the event is lost.
     */
    public static void logEvent(String name, Bundle params) {
        try {
            firebaseAnalytics.logEvent(name, params);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Turns the code stored in screenEventIds for eventKey into a fixed event name with a
     * Description parameter; for example, code 2 logs "camera_open" with "Camera opened". Codes
     * outside 0..16 log nothing.
     */
    public static void logScreenEvent(String eventKey) {
        Bundle bundle = new Bundle();

        String eventName;

        try {
            // For a key missing from screenEventIds, get returns null and unboxing it for this
            // comparison throws; the catch prints the trace and no event is logged.
            if (screenEventIds.get(eventKey) == 0) {
                bundle.putString("Description", "Activity Started");
                eventName = "start";
            } else if (screenEventIds.get(eventKey) == 1) {
                bundle.putString("Description", "Picture Opened");
                eventName = "pic_open";
            } else if (screenEventIds.get(eventKey) == 2) {
                bundle.putString("Description", "Camera opened");
                eventName = "camera_open";
            } else if (screenEventIds.get(eventKey) == 3) {
                bundle.putString("Description", "Premium Activity opened");
                eventName = "pro";
            } else if (screenEventIds.get(eventKey) == 4) {
                bundle.putString("Description", "Artistic Fragment Opened");
                eventName = "artistic";
            } else if (screenEventIds.get(eventKey) == 5) {
                bundle.putString("Description", "Blend Fragment Opened");
                eventName = "blend";
            } else if (screenEventIds.get(eventKey) == 6) {
                bundle.putString("Description", "Overlay Fragment Opened");
                eventName = "overlay";
            } else if (screenEventIds.get(eventKey) == 7) {
                bundle.putString("Description", "Glitch Fragment Opened");
                eventName = "glitch";
            } else if (screenEventIds.get(eventKey) == 8) {
                bundle.putString("Description", "Rain Fragment Opened");
                eventName = "rain";
            } else if (screenEventIds.get(eventKey) == 9) {
                bundle.putString("Description", "Snow Fragment Opened");
                eventName = "snow";
            } else if (screenEventIds.get(eventKey) == 10) {
                bundle.putString("Description", "Shimmer Fragment Opened");
                eventName = "shimmer";
            } else if (screenEventIds.get(eventKey) == 11) {
                bundle.putString("Description", "Sticker Fragment Opened");
                eventName = "sticker";
            } else if (screenEventIds.get(eventKey) == 12) {
                bundle.putString("Description", "filter Fragment Opened");
                eventName = "filter";
            } else if (screenEventIds.get(eventKey) == 13) {
                bundle.putString("Description", "adjust Fragment Opened");
                eventName = "adjust";
            } else if (screenEventIds.get(eventKey) == 14) {
                bundle.putString("Description", "save clicked");
                eventName = "save";
            } else if (screenEventIds.get(eventKey) == 15) {
                bundle.putString("Description", "share clicked");
                eventName = "share";
            } else if (screenEventIds.get(eventKey) == 16) {
                bundle.putString("Description", "continue clicked");
                eventName = "continue";
            } else {
                return;
            }

            logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the store page of a fixed package id; if no handler exists for the market scheme, a
     * toast is shown.
     */
    public static void openOtherAppOnMarket(Context context) {
        Uri uri = Uri.parse("market://details?id=com.example.otherapp");
        Intent intent = new Intent("android.intent.action.VIEW", uri);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(context, "Couldn't launch the market");
        }

    }

    /**
     * Same flow as openOtherAppOnMarket, but with a second fixed package id rather than the
     * package name at run time that openMarketForPackage uses.
     */
    public static void openOwnAppOnMarket(Context context) {
        Uri uri = Uri.parse("market://details?id=com.example.thisapp");
        Intent intent = new Intent("android.intent.action.VIEW", uri);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(context, "Couldn't launch the market");
        }

    }

    /**
     * Queries the device's external images for rows whose file path contains name and returns them
     * in reverse query order, each GalleryItem holding only its path. No rows or a null cursor
     * throw inside the try, are reported, and return an empty list; a failure partway through
     * returns the items gathered so far, still in query order.
     */
    public static ArrayList<GalleryItem> findImagesByName(Activity activity, String name) {
        ArrayList<GalleryItem> items = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{"_data", "_display_name", "_size"};
        String selection = "_data like ? ";
        // The % on both sides makes this a substring match; a % or _ inside name also acts as a
        // wildcard. The value goes in as a bound argument, not as SQL text.
        String[] selectionArgs = new String[]{StringHelper.concat("%", name, "%")};
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, null);

        ArrayList<GalleryItem> result;
        try {
            // moveToFirst returns false when there are no rows; the first getString then throws,
            // and the catch covers the empty case.
            cursor.moveToFirst();

            do {
                GalleryItem item = new GalleryItem();
                cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                item.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                cursor.getString(cursor.getColumnIndexOrThrow("_size"));
                items.add(item);
            } while(cursor.moveToNext());

            cursor.close();
            ArrayList<GalleryItem> reversed = new ArrayList<>();

            // Newest entries come last from the query, so reverse them.
            for(int index = items.size() - 1; index > -1; --index) {
                reversed.add(items.get(index));
            }

            result = reversed;
        } catch (Exception e) {
            Crashlytics.logException(e);
            // This close runs only when the try failed before reaching its own close.
            if (cursor != null) cursor.close();
            result = items;
        }

        return result;
    }

    /**
     * Writes value under key in a preferences file also named key, which getPreferenceBoolean
     * reads back; apply writes to disk in the background, while the value in memory changes at
     * once.
     */
    public static void savePreference(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Fits bitmap inside maxWidth by maxHeight, keeping its aspect ratio, and returns the same
     * object when both sides are already strictly smaller. A bitmap exactly at a limit still goes
     * through createScaledBitmap; a zero or negative limit returns the input unscaled.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width < maxWidth && height < maxHeight) {
            return bitmap;
        }

        if (maxHeight > 0 && maxWidth > 0) {
            float ratio = (float)bitmap.getWidth() / (float)bitmap.getHeight();
            float targetWidth = maxWidth;
            float targetHeight = maxHeight;
            // If the box is wider in proportion than the image, height limits and width is
            // derived; otherwise width limits. Example: 4000x2000 into 1500x1500 has ratio 2, so
            // height becomes 1500/2 = 750 and the result is 1500x750, while 2000x4000 gives
            // 750x1500.
            if (targetWidth / targetHeight > ratio) {
                maxWidth = (int)(targetHeight * ratio);
            } else {
                maxHeight = (int)(targetWidth / ratio);
            }

            bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
        }
        return bitmap;
    }

    /**
     * Builds a send intent aimed at one app when target contains a known lowercase service name;
     * names are checked in a fixed order and the first match wins. With no match, no app is set
     * and the system picks a handler. target must not be null. A missing target app shows a toast.
     */
    public static void shareImage(Context context, Uri imageUri, String target) {
        Intent intent = new Intent("android.intent.action.SEND");
        if (target.contains("facebook")) {
            intent.setPackage("com.facebook.katana");
        } else if (target.contains("whatsapp")) {
            intent.setPackage("com.whatsapp");
        } else if (target.contains("instagram")) {
            intent.setPackage("com.instagram.android");
        } else if (target.contains("snapchat")) {
            // This target is addressed by an explicit activity component, not only by its package.
            intent.setComponent(new ComponentName("com.snapchat.android", "com.snapchat.android.LandingPageActivity"));
        } else if (target.contains("twitter")) {
            intent.setPackage("com.twitter.android");
        } else if (target.contains("messenger")) {
            intent.setPackage("com.facebook.orca");
        }

        if (imageUri != null) {
            intent.putExtra("android.intent.extra.STREAM", imageUri);
            // With a non-null imageUri, the receiver gets the image, promotional text and read
            // permission for that URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("android.intent.extra.TEXT", "I edited this amazing photo by Photo Art. Take a Look http://share.example/app");
            intent.setType("image/*");
        }

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "Activity not Found", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reorders the snow, rain and shimmer drawable lists and the overlay asset paths in place, so
     * every later reader of these shared arrays sees the new order. Only positions change; each
     * array keeps the same items.
     */
    public static void shuffleAssets() {
        Random random = new Random();

        // Each position swaps with a random position in the whole array, which may be itself.
        for(int index = 0; index < snowDrawableIds.length; ++index) {
            int swapIndex = random.nextInt(snowDrawableIds.length);
            int value = snowDrawableIds[index];
            snowDrawableIds[index] = snowDrawableIds[swapIndex];
            snowDrawableIds[swapIndex] = value;
        }

        for(int index = 0; index < rainDrawableIds.length; ++index) {
            int swapIndex = random.nextInt(rainDrawableIds.length);
            int value = rainDrawableIds[index];
            rainDrawableIds[index] = rainDrawableIds[swapIndex];
            rainDrawableIds[swapIndex] = value;
        }

        for(int index = 0; index < shimmerDrawableIds.length; ++index) {
            int swapIndex = random.nextInt(shimmerDrawableIds.length);
            int value = shimmerDrawableIds[index];
            shimmerDrawableIds[index] = shimmerDrawableIds[swapIndex];
            shimmerDrawableIds[swapIndex] = value;
        }

        for(int index = 0; index < overlayAssetPaths.length; ++index) {
            int swapIndex = random.nextInt(overlayAssetPaths.length);
            String value = overlayAssetPaths[index];
            overlayAssetPaths[index] = overlayAssetPaths[swapIndex];
            overlayAssetPaths[swapIndex] = value;
        }

    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts a zoom-in and zoom-out loop on view that repeats through PingPongAnimationListener
     * and RestartAnimationListener; nothing here stops it.
     */
    public static void startPulseAnimation(Context context, View view) {
        Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
        Animation zoomOut = AnimationUtils.loadAnimation(context, R.anim.zoomout);
        // Attaching the listener right after the start is in time, because the end callback fires
        // only once the animation has run.
        view.startAnimation(zoomIn);
        zoomIn.setAnimationListener(new PingPongAnimationListener(view, zoomOut, zoomIn));
    }

    /**
     * Sets styleMaxSize from total device RAM through ramSizeMap. Any device above 1900 MB uses key
     * "2000". A missing key throws, is reported, and leaves styleMaxSize unchanged.
     */
    public static void updateStyleMaxSize(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // Total RAM in MB, rounded down to a multiple of 100.
            int totalMb = (int) (float) (memoryInfo.totalMem / 1.048576E06) / 100 * 100;
            int tier;
            // Example: 3221225472 bytes is 3072 MB, rounded down to 3000, so the key "2000" is
            // used; 1610612736 bytes is 1536 MB, rounded down to 1500 and looked up as "1500".
            if (totalMb > 1900) {
                tier = ramSizeMap.get("2000").intValue();
            } else {
                Log.i("RamStats", "Available Mem " + String.valueOf(totalMb));
                String key = String.valueOf(totalMb);
                tier = ramSizeMap.get(key).intValue();
                Log.e("RamStats", "Size is " + tier);
            }
            styleMaxSize = tier;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    static {
        ColorDrawable[] drawables = {new ColorDrawable(Color.parseColor("#9ACCCD")),
                new ColorDrawable(Color.parseColor("#8FD8A0")), new ColorDrawable(Color.parseColor("#CBD890")),
                new ColorDrawable(Color.parseColor("#DACC8F")), new ColorDrawable(Color.parseColor("#D9A790")),
                new ColorDrawable(Color.parseColor("#D18FD9")), new ColorDrawable(Color.parseColor("#FF6772")),
                new ColorDrawable(Color.parseColor("#DDFB5C"))};
    }

    /**
     * socialIconIds and shareTargetNames below hold four entries each, in the same order.
     */
    public static Integer[] socialIconIds = new Integer[]{R.drawable.ic_social_instagram, R.drawable.ic_social_facebook, R.drawable.ic_whatsapp, R.drawable.ic_social_other};
    /**
     * rainDrawableIds, snowDrawableIds, shimmerDrawableIds and overlayAssetPaths are reordered in
     * place by shuffleAssets, so the order after startup is not fixed.
     */
    public static Integer[] rainDrawableIds = new Integer[]{R.drawable.rain_4, R.drawable.rain_6, R.drawable.rain_7, R.drawable.rain_8, R.drawable.rain_9, R.drawable.rain_10, R.drawable.rain_11, R.drawable.rain_12};
    public static Integer[] snowDrawableIds = new Integer[]{R.drawable.snow_1, R.drawable.snow_2, R.drawable.snow_3, R.drawable.snow_4, R.drawable.snow_5, R.drawable.snow_6, R.drawable.snow_7, R.drawable.snow_8, R.drawable.snow_9, R.drawable.snow_10, R.drawable.snow_11, R.drawable.snow_12, R.drawable.snow_13, R.drawable.snow_14, R.drawable.snow_15};
    public static Integer[] shimmerDrawableIds = new Integer[]{R.drawable.shimmer_1, R.drawable.shimmer_2, R.drawable.shimmer_3, R.drawable.shimmer_4, R.drawable.shimmer_5, R.drawable.shimmer_6, R.drawable.shimmer_7, R.drawable.shimmer_8, R.drawable.shimmer_9, R.drawable.shimmer_10, R.drawable.shimmer_11, R.drawable.shimmer_12, R.drawable.shimmer_13, R.drawable.shimmer_14, R.drawable.shimmer_15};
    /**
     * Eighty-eight overlay images, addressed as android_asset file URIs.
     */
    public static String[] overlayAssetPaths = new String[]{"file:///android_asset/overlays/vyro_overlay_1.jpeg", "file:///android_asset/overlays/vyro_overlay_2.jpeg", "file:///android_asset/overlays/vyro_overlay_3.jpeg", "file:///android_asset/overlays/vyro_overlay_4.jpeg", "file:///android_asset/overlays/vyro_overlay_5.jpeg", "file:///android_asset/overlays/vyro_overlay_6.jpeg", "file:///android_asset/overlays/vyro_overlay_7.jpeg", "file:///android_asset/overlays/vyro_overlay_8.jpeg", "file:///android_asset/overlays/vyro_overlay_9.jpeg", "file:///android_asset/overlays/vyro_overlay_10.jpeg", "file:///android_asset/overlays/vyro_overlay_11.jpeg", "file:///android_asset/overlays/vyro_overlay_12.jpeg", "file:///android_asset/overlays/vyro_overlay_13.jpeg", "file:///android_asset/overlays/vyro_overlay_14.jpeg", "file:///android_asset/overlays/vyro_overlay_15.jpeg", "file:///android_asset/overlays/vyro_overlay_16.jpeg", "file:///android_asset/overlays/vyro_overlay_17.jpeg", "file:///android_asset/overlays/vyro_overlay_18.jpeg", "file:///android_asset/overlays/vyro_overlay_19.jpeg", "file:///android_asset/overlays/vyro_overlay_20.jpeg", "file:///android_asset/overlays/vyro_overlay_21.jpeg", "file:///android_asset/overlays/vyro_overlay_22.jpeg", "file:///android_asset/overlays/vyro_overlay_23.jpeg", "file:///android_asset/overlays/vyro_overlay_24.jpeg", "file:///android_asset/overlays/vyro_overlay_25.jpeg", "file:///android_asset/overlays/vyro_overlay_26.jpeg", "file:///android_asset/overlays/vyro_overlay_27.jpeg", "file:///android_asset/overlays/vyro_overlay_28.jpeg", "file:///android_asset/overlays/vyro_overlay_29.jpeg", "file:///android_asset/overlays/vyro_overlay_30.jpeg", "file:///android_asset/overlays/vyro_overlay_31.jpeg", "file:///android_asset/overlays/vyro_overlay_32.jpeg", "file:///android_asset/overlays/vyro_overlay_33.jpeg", "file:///android_asset/overlays/vyro_overlay_34.jpeg", "file:///android_asset/overlays/vyro_overlay_35.jpeg", "file:///android_asset/overlays/vyro_overlay_36.jpeg", "file:///android_asset/overlays/vyro_overlay_37.jpeg", "file:///android_asset/overlays/vyro_overlay_38.jpeg", "file:///android_asset/overlays/vyro_overlay_39.jpeg", "file:///android_asset/overlays/vyro_overlay_40.jpeg", "file:///android_asset/overlays/vyro_overlay_41.jpeg", "file:///android_asset/overlays/vyro_overlay_42.jpeg", "file:///android_asset/overlays/vyro_overlay_43.jpeg", "file:///android_asset/overlays/vyro_overlay_44.jpeg", "file:///android_asset/overlays/vyro_overlay_45.jpeg", "file:///android_asset/overlays/vyro_overlay_46.jpeg", "file:///android_asset/overlays/vyro_overlay_47.jpeg", "file:///android_asset/overlays/vyro_overlay_48.jpeg", "file:///android_asset/overlays/vyro_overlay_49.jpeg", "file:///android_asset/overlays/vyro_overlay_50.jpeg", "file:///android_asset/overlays/vyro_overlay_51.jpeg", "file:///android_asset/overlays/vyro_overlay_52.jpeg", "file:///android_asset/overlays/vyro_overlay_53.jpeg", "file:///android_asset/overlays/vyro_overlay_54.jpeg", "file:///android_asset/overlays/vyro_overlay_55.jpeg", "file:///android_asset/overlays/vyro_overlay_56.jpeg", "file:///android_asset/overlays/vyro_overlay_57.jpeg", "file:///android_asset/overlays/vyro_overlay_58.jpeg", "file:///android_asset/overlays/vyro_overlay_59.jpeg", "file:///android_asset/overlays/vyro_overlay_60.jpeg", "file:///android_asset/overlays/vyro_overlay_61.jpeg", "file:///android_asset/overlays/vyro_overlay_62.jpeg", "file:///android_asset/overlays/vyro_overlay_63.jpeg", "file:///android_asset/overlays/vyro_overlay_64.jpeg", "file:///android_asset/overlays/vyro_overlay_65.jpeg", "file:///android_asset/overlays/vyro_overlay_66.jpeg", "file:///android_asset/overlays/vyro_overlay_67.jpeg", "file:///android_asset/overlays/vyro_overlay_68.jpeg", "file:///android_asset/overlays/vyro_overlay_69.jpeg", "file:///android_asset/overlays/vyro_overlay_70.jpeg", "file:///android_asset/overlays/vyro_overlay_71.jpeg", "file:///android_asset/overlays/vyro_overlay_72.jpeg", "file:///android_asset/overlays/vyro_overlay_73.jpeg", "file:///android_asset/overlays/vyro_overlay_74.jpeg", "file:///android_asset/overlays/vyro_overlay_75.jpeg", "file:///android_asset/overlays/vyro_overlay_76.jpeg", "file:///android_asset/overlays/vyro_overlay_77.jpeg", "file:///android_asset/overlays/vyro_overlay_78.jpeg", "file:///android_asset/overlays/vyro_overlay_79.jpeg", "file:///android_asset/overlays/vyro_overlay_80.jpeg", "file:///android_asset/overlays/vyro_overlay_81.jpeg", "file:///android_asset/overlays/vyro_overlay_82.jpeg", "file:///android_asset/overlays/vyro_overlay_83.jpeg", "file:///android_asset/overlays/vyro_overlay_84.jpeg", "file:///android_asset/overlays/vyro_overlay_85.jpeg", "file:///android_asset/overlays/vyro_overlay_86.jpeg", "file:///android_asset/overlays/vyro_overlay_87.jpeg", "file:///android_asset/overlays/vyro_overlay_88.jpeg"};
    public static Integer[] filterTitleIds = new Integer[]{R.string.main_filter_2, R.string.main_filter_1, R.string.main_filter_2, R.string.main_filter_3, R.string.main_filter_6, R.string.main_filter_8, R.string.main_filter_9, R.string.main_filter_10, R.string.main_filter_11, R.string.main_filter_12, R.string.main_filter_13, R.string.main_filter_14, R.string.main_filter_15, R.string.main_filter_19, R.string.main_filter_22, R.string.main_filter_32, R.string.main_filter_37, R.string.main_filter_43, R.string.main_filter_47};
    public static Integer[] filterThumbIds = new Integer[]{R.drawable.filter_33, R.drawable.filter_20, R.drawable.filter_34, R.drawable.filter_37, R.drawable.filter_10, R.drawable.filter_21, R.drawable.filter_44, R.drawable.filter_1, R.drawable.filter_2, R.drawable.filter_4, R.drawable.filter_5, R.drawable.filter_6, R.drawable.filter_7, R.drawable.filter_12, R.drawable.filter_14, R.drawable.filter_15, R.drawable.filter_27, R.drawable.filter_32, R.drawable.filter_46, R.drawable.filter_47, R.drawable.filter_48};
    /**
     * filterThumbIds and filterIds both have 21 entries; filterIds starts with -1 before its
     * numeric entries.
     */
    public static int[] filterIds = new int[]{-1, 33, 20, 34, 37, 10, 21, 44, 1, 2, 4, 5, 6, 7, 12, 15, 27, 32, 46, 47, 48};
    public static String[] shareTargetNames = new String[]{"Instagram", "Facebook", "WhatsApp", "Others"};

    static {
        String[] subTypes = new String[]{"WEEKLY", "MONTHLY", "YEARLY"};
        String[] saveTypes = new String[]{"Hot", "Popular", "Save 124%"};
        Integer[] featureDescIds = new Integer[]{R.string.str_subs_One, R.string.str_subs_Two, R.string.str_subs_Three, R.string.str_subs_Four};
    }

    /**
     * Thirteen entries: -1 first, then twelve blend thumbnails.
     */
    public static int[] blendThumbIds = new int[]{-1, R.drawable.thumb_blend_1, R.drawable.thumb_blend_2, R.drawable.thumb_blend_3, R.drawable.thumb_blend_4, R.drawable.thumb_blend_5, R.drawable.thumb_blend_6, R.drawable.thumb_blend_7, R.drawable.thumb_blend_8, R.drawable.thumb_blend_9, R.drawable.thumb_blend_10, R.drawable.thumb_blend_11, R.drawable.thumb_blend_12};
    /**
     * featuredThumbIds and featureTitles have 18 entries each.
     */
    public static Integer[] featuredThumbIds = new Integer[]{R.drawable.filter_43, R.drawable.filter_30, R.drawable.thumb_blend_10, R.drawable.thumb_blend_7, R.drawable.rain_4, R.drawable.filter_16, R.drawable.thumb_blend_4, R.drawable.snow_9, R.drawable.shimmer_11, R.drawable.filter_5, R.drawable.filter_25, R.drawable.filter_3, R.drawable.filter_39, R.drawable.filter_38, R.drawable.filter_19, R.drawable.filter_20, R.drawable.filter_14, R.drawable.filter_11};
    public static String[] featureTitles = new String[]{"Artistic Effects", "HD Photos", "Double Expsoure", "Be Limitless", "Rain Effects", "20+ Filters", "Go Anyplace", "20+ Snow filters", "10+ Shimmer", "", "", "", "", "", "", "", "", ""};
    /**
     * Starts as an empty array, not null.
     */
    public static String[] supportedAbis = new String[0];
}
