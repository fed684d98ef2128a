/*
 * Shows the finished picture after editing, saves it as a JPEG into a Photo Art folder under the
 * public Pictures directory, and lets the user share it or move on. onCreate binds the views
 * first. When the bitmap held in PhotoHelper is missing or recycled, it stops at a self-closing
 * error dialog. Otherwise it writes the file, asks the media scanner to index it, records it in
 * PhotoHelper.savedImageFile for shareImage, and places one native ad unless PhotoHelper.adLoaded
 * is set. Ads come from pools shared through PhotoHelper, and each slot is reset once its ad is
 * used. A rating dialog is offered on visits after the first until the UserNever preference is
 * stored.
 */
package com.prinolix.ai.cartoonface.Activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.prinolix.ai.cartoonface.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.core.AdPool;
import app.core.AdIndexHelper;
import app.core.AdSlot;
import app.core.BaseActivity;
import app.core.CloseClickListener;
import app.core.ContinueClickListener;
import app.core.FilterAdapter2;
import app.core.AdRefresher;
import app.core.MediaScanListener;
import app.core.PathUtils;
import app.core.PhotoHelper;
import app.core.PremiumClickListener;

public class ShareActivity extends BaseActivity {


    public ImageView crossButton;
    public LinearLayout premiumContainer;
    public TextView continueText;
    public UnifiedNativeAdView unifiedAdView;
    public ImageView bitmapView;
    public RecyclerView shareTargetList;
    /**
     * Built from the newrate layout in onCreate before setupRatingDialogButtons runs, because that
     * method looks up its buttons by id.
     */
    public Dialog ratingDialog;
    public NativeAdLayout nativeAdContainer;
    /**
     * lowRatingShown is true while a 1 to 3 star rating has faded the review box in, and
     * highRatingShown while a 4 or 5 star rating has faded the store link in; onRatingChanged
     * reads them so each view is animated only when the rating crosses between the two groups.
     */
    public boolean lowRatingShown;
    public boolean highRatingShown;
    /**
     * The audience-network ad currently bound to the ad layout; once taken, its slot in
     * PhotoHelper.nativeAdList is nulled and marked not loaded.
     */
    public NativeAd nativeAd;
    public LinearLayout nativeAdView;
    public ImageView premiumIcon;
    public ScrollView nativeScrollView;
    public FilterAdapter2 shareTargetAdapter;
    public View includedView;

    // 0 Instagram, 1 Facebook, 2 WhatsApp, 3 other apps
    public static int shareChannel = 0;

    /**
     * highRatingShown starts false, so the first 4 or 5 star rating fades the store link in.
     */
    public ShareActivity() {
        new Handler();
        highRatingShown = false;
    }

    /**
     * Uses at most one cached ad. A slot from AdIndexHelper.pickIndex comes first; a NativeAd from
     * AdCache is used only when nativeAdNetwork is 2. A result of -1 means no slot, and then
     * nothing is shown.
     */
    public void showCachedAd(Context context) {

        int selectedIndex = AdIndexHelper.pickIndex(context, true);
        if (selectedIndex != -1) {
            AdSlot adSlot = PhotoHelper.nativeAdWrappers.get(selectedIndex);
            PhotoHelper.populateNativeAd(includedView, adSlot, unifiedAdView);
            // The ad is consumed here: its index is reset in both shared lists after it is placed,
            // so the pool no longer holds this object.
            PhotoHelper.nativeWrapperLoaded.set(selectedIndex, false);
            PhotoHelper.nativeAdWrappers.set(selectedIndex, null);
        } else if (PhotoHelper.nativeAdNetwork == 2) {
            int nativeAdIndex = AdPool.findFreeNativeAd(context);
            if (nativeAdIndex != -1) {
                nativeAd = PhotoHelper.nativeAdList.get( nativeAdIndex);
                populateNativeAd(nativeAd);
                PhotoHelper.nativeAdList.set(nativeAdIndex, null);
                PhotoHelper.nativeAdListLoaded.set(nativeAdIndex, false);
            }
        }
    }
    /**
     * Inflates native_fan_share into native_ad_container, fills its text views from the ad, and
     * registers the title and call-to-action button as the clickable parts. Callers pass an ad
     * taken from PhotoHelper.nativeAdList, which must be non-null.
     */
    public final void populateNativeAd(NativeAd nativeAd) {

        // Detaches the ad from any views it was registered with before, since
        // registerViewForInteraction at the end binds it again to the new layout.
        nativeAd.unregisterView();

            // fill in the facebook native ad view
            nativeAdContainer = findViewById(R.id.native_ad_container);
            LayoutInflater inflater = LayoutInflater.from(this);
            nativeAdView = (LinearLayout)
                    inflater.inflate(R.layout.native_fan_share, nativeAdContainer, false);
            nativeAdContainer.addView(nativeAdView);

            // Add the AdChoices icon
            LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
            // AdOptionsView renders the ad's AdChoices control; the holder is emptied first, so
            // only one control is present.
            AdOptionsView adOptionsView = new AdOptionsView(ShareActivity.this, nativeAd, nativeAdContainer);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // With no call to action the button becomes INVISIBLE rather than GONE, so it still
            // keeps its space in the layout.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            // Register the Title and Call to Action
            nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Shows a non-cancelable error dialog and closes the activity when the user taps its button or
     * on its own 2000 ms later. It returns at once if the activity is already destroyed, because a
     * dialog cannot be attached to it.
     */
    public void showCorruptedDialog(Context context) {
        if (isDestroyed()) {
            return;
        }
        final Dialog dialog = new Dialog(context);
        isFinishing();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.layout_image_corrupted);

        RelativeLayout dialogExitLayoutYes =  dialog.findViewById(R.id.dialogExitLayoutYes);
        // Back presses and outside taps are ignored, so only the button or the timer below can
        // close the dialog.
        dialog.setCancelable(false);
        dialog.show();
        dialogExitLayoutYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        // The handler uses the looper of the calling thread, which is the main thread when called
        // from onCreate.
        final Handler handler = new Handler();
        final Runnable dismissRunnable = new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    // Only close if the activity is not already finishing
                    if (!ShareActivity.this.isFinishing()) {
                        finish();
                        dialog.dismiss();
                    }
                }
            }
        };

        // Any dismissal, including the button path, removes the pending runnable, so the timer
        // does nothing after the user has already closed the dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeCallbacks(dismissRunnable);
            }
        });

        // After 2000 ms the runnable finishes the activity and dismisses the dialog; the dismiss
        // listener then removes the already-run callback.
        handler.postDelayed(dismissRunnable, 2000);
    }

    /**
     * The target comes from the static shareChannel. PhotoHelper.savedImageFile must already point at
     * the saved file (set in onCreate), and a channel outside 0..3 does nothing.
     */
    public void shareImage(int sharePosition) {
        PhotoHelper.logScreenEvent("share");
        Uri uri;
        String targetApp;
        switch (ShareActivity.shareChannel) {
            case 0:
                uri = FileProvider.getUriForFile(this, "com.prinolix.ai.cartoonface.provider", PhotoHelper.savedImageFile);
                targetApp = "instagram";
                PhotoHelper.shareImage(this, uri, targetApp);
                break;
            case 1:
                uri = FileProvider.getUriForFile(this, "com.prinolix.ai.cartoonface.provider", PhotoHelper.savedImageFile);
                targetApp = "facebook";
                PhotoHelper.shareImage(this, uri, targetApp);
                break;
            case 2:
                uri = FileProvider.getUriForFile(this, "com.prinolix.ai.cartoonface.provider", PhotoHelper.savedImageFile);
                targetApp = "whatsapp";
                PhotoHelper.shareImage(this, uri, targetApp);
                break;
            // Channel 3 opens the system chooser with the image as a stream plus a promotional
            // text, so the user picks the app.
            case 3:
                Intent intent = new Intent(Intent.ACTION_SEND);

                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_TEXT, "I edited this amazing photo by Photo Art by photoart.example. Take a Look " + "http://link.example/photoart");
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.prinolix.ai.cartoonface.provider", PhotoHelper.savedImageFile));
                startActivity(Intent.createChooser(intent,"Share via"));
            default:
                break;
        }
    }

    /**
     * Fades the view to transparent over 400 ms and sets it GONE only when the fade ends, so it
     * keeps its space until then. The listener goes on the view's single animator and replaces any
     * listener that a pending showView on the same view had set.
     */
    public void hideView(final View view) {
        view.animate().alpha(0.0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Clears PhotoHelper.proUnlocked on the way out. When no ad is flagged as loaded,
     * AdRefresher.showAdWithTarget is called with the backpressshare tag while the activity is
     * finishing.
     */
    @Override
    public void onBackPressed() {
        finish();
        PhotoHelper.proUnlocked = false;
        if (!PhotoHelper.adLoaded) {
            AdRefresher.showAdWithTarget(this, "backpressshare", "", -1, true);

        } else {
            finish();
        }
    }

    /**
     * setContentView has to come before every findViewById below. When the image is not ready, or
     * writing it fails, the views are bound and the corrupted dialog counts down; nothing is saved.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_updated);

        PhotoHelper.premiumFlag = false;
        bitmapView = findViewById(R.id.ivBitmap);
        continueText = findViewById(R.id.tvContinue);
        premiumContainer = findViewById(R.id.premium_fragment);
        premiumIcon = findViewById(R.id.ivPremium);
        nativeScrollView = findViewById(R.id.scrollViewNative);

        includedView = findViewById(R.id.includedLayout);
        // The included layout starts INVISIBLE, which still reserves its space in the screen.
        includedView.setVisibility(View.INVISIBLE);

        includedView.setBackground(getDrawable(R.drawable.white_background_native));
        unifiedAdView = findViewById(R.id.ad_view_share);
        // The content view must be set before setupRatingDialogButtons, which finds the dialog's
        // buttons by id.
        ratingDialog = new Dialog(this);
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ratingDialog.setContentView(R.layout.newrate);
        // A picture that isn't ready (recycled) can't be drawn, so none is shown.
        bitmapView.setImageBitmap(isImageReady() ? PhotoHelper.overlayRegistry.bitmap : null);
        reserved();
        // Rating Dialog
        setupRatingDialogButtons();
        crossButton = findViewById(R.id.cross);
        shareTargetList = findViewById(R.id.filterList);
        shareTargetAdapter = new FilterAdapter2(this);

        // Share targets scroll horizontally; setHasFixedSize tells the RecyclerView that adapter
        // changes do not change its own size.
        shareTargetList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        shareTargetList.setHasFixedSize(true);
        shareTargetList.setAdapter(shareTargetAdapter);

        crossButton.setOnClickListener(new CloseClickListener(this));

        // The check runs after the views and the close button are bound, so the close button still
        // works while the corrupted dialog is up.
        if (!isImageReady()) {
            showCorruptedDialog(this);
            return;
        }
        Bitmap savedBitmap = null;
        savedBitmap = PhotoHelper.overlayRegistry.bitmap;
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(PathUtils.combine(root , "./Photo Art"));
        // A failure to create the directory is only logged; the write below then fails and ends
        // at the corrupted dialog.
        if (!myDir.exists() && !myDir.mkdirs()) {
            Log.i("TAG", "Can't create directory to save the image");
        }
        // The name is the current time in milliseconds, so each visit writes a new file rather
        // than replacing the previous one.
        String name = myDir.getPath() + File.separator + System.currentTimeMillis() + ".jpg";
        File file = new File(name);
        try {
            // A failed write is logged to Crashlytics, its file removed, and the screen ends at the
            // corrupted dialog: nothing is scanned, kept for sharing or reported saved.
            FileOutputStream fos = new FileOutputStream(file);
            // Use the compress method on the BitMap object to write image to the OutputStream
            savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Crashlytics.logException(e);
            file.delete();
            showCorruptedDialog(this);
            return;
        }
        // scanFile takes an array of paths; the null MIME array lets the scanner take the type
        // from the .jpg extension.
        String[] path = new String[1];
        path[0] = file.getAbsolutePath();
        try {
            MediaScannerConnection.scanFile(this, path, null, new MediaScanListener());
        } catch (Exception e) {
            Crashlytics.logException(e);
            Log.i("TAG", "There was an issue scanning gallery.");
        }
        // Set only after a successful write; shareImage reads this file, so sharing before this
        // point has nothing valid to send.
        PhotoHelper.savedImageFile = file;

        PhotoHelper.showToast(this,"Image Saved.");

        // With adLoaded true, the premium banner goes INVISIBLE, the scroll view holding the
        // native ad goes GONE, and no ad pool is touched.
        if (PhotoHelper.adLoaded) {
            premiumContainer.setVisibility(View.INVISIBLE);
            nativeScrollView.setVisibility(View.GONE);

        } else {

            PhotoHelper.startPulseAnimation(this,premiumIcon);
            // With nativeAdNetwork 1, a free NativeAd is tried first and showCachedAd is the fallback.
            // With 2, showCachedAd is used directly. Any other value shows no ad.
            if (PhotoHelper.nativeAdNetwork == 1) {
                int firstFreeAdIndex = AdPool.findFreeNativeAd(this);
                if (firstFreeAdIndex != -1) {
                    nativeAd = PhotoHelper.nativeAdList.get( firstFreeAdIndex);
                    populateNativeAd(nativeAd);
                    // The taken ad's slot is nulled and marked not loaded, as in showCachedAd.
                    PhotoHelper.nativeAdList.set(firstFreeAdIndex, null);
                    PhotoHelper.nativeAdListLoaded.set(firstFreeAdIndex, false);
                } else {
                    showCachedAd(this);
                }
                       } else if (PhotoHelper.nativeAdNetwork == 2) {
                showCachedAd(this);
          }
        }
        // The rating prompt never shows once UserNever is true. Otherwise the first pass only
        // stores UserUsageTime, and later passes show it. Example: the first visit stores true and
        // shows nothing, and the second visit shows the dialog.
        if (!(getSharedPreferences("UserNever", Context.MODE_PRIVATE).getBoolean("UserNever", false))) {
            SharedPreferences app_preferences_time = getSharedPreferences("UserUsageTime", Context.MODE_PRIVATE);
            if (app_preferences_time.getBoolean("UserUsageTime", false)) {
                // A dialog cannot be shown for an activity that is finishing or destroyed, because
                // the window manager rejects it, so this guard comes first.
                if (!this.isFinishing() && !this.isDestroyed()) {
                    showRatingDialog();
                }
            } else {
                PhotoHelper.savePreference(this, "UserUsageTime", true);
            }
        }


        // These listeners are attached only when the image was saved; the early returns above skip
        // them.
        continueText.setOnClickListener(new ContinueClickListener(this));
        premiumContainer.setOnClickListener(new PremiumClickListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The picture is bound again on each resume and set to null if it was cleared or recycled
        // meanwhile, since drawing a recycled bitmap throws.
        bitmapView.setImageBitmap(isImageReady() ? PhotoHelper.overlayRegistry.bitmap : null);
    }

    /**
     * Returns true only when the overlay bitmap exists and is not recycled and the filter registry
     * also holds a bitmap; the filter bitmap is checked for null only. Example: an overlay that is
     * present but recycled gives false.
     */
    public boolean isImageReady() {
        if (PhotoHelper.overlayRegistry.bitmap == null || PhotoHelper.filterRegistry.getBitmap() == null) {
           return false;
        }
        else if (PhotoHelper.overlayRegistry.bitmap.isRecycled()) {
            return false;
        }
        return true;
    }

    /**
     * Fades the view to full opacity over 400 ms and sets it VISIBLE only when the fade ends, so a
     * GONE or INVISIBLE view appears all at once at alpha 1.
     */
    public void showView(final View view) {
        view.animate()
                .alpha(1.0f)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * The style bitmap is recycled and let go, so its value must be non-null here.
     */
    public void clearCachedBitmaps() {
        PhotoHelper.blendRegistry.bitmap = null;
        // Only the style bitmap is recycled; the others are just dropped, and their memory is
        // freed once nothing else refers to them.
        PhotoHelper.overlayRegistry.bitmap = null;
        // Recycling frees the pixels at once, so any view still drawing this bitmap would throw
        // afterwards.
        PhotoHelper.styleRegistry.bitmap.recycle();
        PhotoHelper.styleRegistry.bitmap = null;
        PhotoHelper.filterRegistry.bitmap = null;
        PhotoHelper.proUnlocked = false;
    }

    /**
     * The dismiss button stores PhotoHelper.rateUsPrefKey as true and then closes the newrate
     * dialog. The action view opens the market page and leaves the dialog open.
     */
    public void setupRatingDialogButtons() {
        ImageView dismissButton = ratingDialog.findViewById(R.id.dismissButton);
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoHelper.savePreference(getApplicationContext(), PhotoHelper.rateUsPrefKey, true);
                // The preference is read back here only to log it.
                Log.e("SharedPref","Preference is "+PhotoHelper.getPreferenceBoolean(getApplicationContext(),PhotoHelper.rateUsPrefKey));
                ratingDialog.dismiss();
            }
        });

        TextView actionView = ratingDialog.findViewById(R.id.actionView);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoHelper.openMarketForPackage(ShareActivity.this);
            }
        });
    }

    /**
     * Builds a new rating_dialog on each call. Star changes swap between a low group (review box
     * and never link, for 1 to 3 stars) and a high group (store link and no-thanks link, for 4 or
     * 5 stars). The never link, no thanks and a submitted review all store UserNever, which stops
     * onCreate from offering the dialog again; the store link does not store it.
     */
    public void showRatingDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.rating_dialog);

        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        ImageView smileyView = dialog.findViewById(R.id.smileyView);
        TextView bottomText = dialog.findViewById(R.id.rating_bottom_text);
        final EditText reviewComment = dialog.findViewById(R.id.ratingBar_review_comment);
        final TextView playStoreView = dialog.findViewById(R.id.ratingBar_playstore);
        final TextView noThanksView = dialog.findViewById(R.id.ratingBar_noThanks);
        noThanksView.setPaintFlags(noThanksView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        final TextView neverView = dialog.findViewById(R.id.ratingBar_never);
        neverView.setPaintFlags(neverView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Faded out and then made GONE before the dialog shows; a 1 to 3 star rating fades it back
        // in.
        hideView(neverView);
        neverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoHelper.savePreference(ShareActivity.this, "UserNever", true);
                dialog.dismiss();
            }
        });

        noThanksView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoHelper.savePreference(ShareActivity.this, "UserNever", true);
                dialog.dismiss();
            }
        });

        playStoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoHelper.openOwnAppOnMarket(ShareActivity.this);
                dialog.dismiss();
            }
        });
        reviewComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's done action counts as submitting; other actions return
                // false, so the editor handles them itself.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Toast.makeText(ShareActivity.this, "Thanks for your feedback.", Toast.LENGTH_SHORT).show();
                    hideView(reviewComment);
                    hideView(neverView);
                    PhotoHelper.savePreference(ShareActivity.this, "UserNever", true);
                    dialog.dismiss();
                    handled = true;
                }
                return handled;
            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Each branch matches one whole-star value; any other value, such as 0, leaves the
                // dialog as it is.
                if (rating == 1.0) {
                    // The store link fades out only if a high rating had shown it, and the review
                    // box fades in only when no low rating already showed it. Example: 5 then 2
                    // hides the store link and shows the review box, while 2 then 3 leaves both
                    // alone.
                    if (highRatingShown) {
                        hideView(playStoreView);
                    }
                    highRatingShown = false;
                    if(lowRatingShown != true)
                        showView(reviewComment);
                    bottomText.setText(R.string.rating_playstore_user_default);
                    hideView(noThanksView);
                    showView(neverView);
                    lowRatingShown = true;
                    // The 1-star sad face is set only while the rating bar itself is visible.
                    if(ratingBar.getVisibility() == View.VISIBLE){
                    smileyView.setImageDrawable(getResources().getDrawable(R.drawable.ic_rating_sad));
                    }
                } else if (rating == 2.0) {

                    if (highRatingShown) {
                        hideView(playStoreView);
                    }
                    highRatingShown = false;
                    if (!lowRatingShown)
                        showView(reviewComment);
                    bottomText.setText(R.string.rating_playstore_user_default);
                    hideView(noThanksView);
                    showView(neverView);
                    lowRatingShown = true;
                    smileyView.setImageDrawable(getResources().getDrawable(R.drawable.ic_rating_sad_normal));

                } else if (rating == 3.0) {

                    if (highRatingShown) {
                        hideView(playStoreView);
                    }
                    highRatingShown = false;
                    if (!lowRatingShown)
                        showView(reviewComment);
                    bottomText.setText(R.string.rating_playstore_user_default);
                    hideView(noThanksView);
                    showView(neverView);
                    lowRatingShown = true;
                    smileyView.setImageDrawable(getResources().getDrawable(R.drawable.ic_rating_neutral));

                } else if (rating == 4.0) {
                    // This mirrors the low branches: the review box fades out only if a low rating
                    // had shown it, and the store link fades in only once.
                    if (lowRatingShown)
                        hideView(reviewComment);
                    lowRatingShown = false;
                    if (!highRatingShown)
                        showView(playStoreView);
                    highRatingShown = true;
                    bottomText.setText(R.string.rating_playstore_user_text);
                    hideView(neverView);
                    showView(noThanksView);
                    smileyView.setImageDrawable(getResources().getDrawable(R.drawable.ic_rating_smile));

                } else if (rating == 5.0) {
                    if (lowRatingShown)
                        hideView(reviewComment);
                    lowRatingShown = false;
                    if (!highRatingShown)
                        showView(playStoreView);
                    highRatingShown = true;
                    bottomText.setText(R.string.rating_playstore_user_text);
                    hideView(neverView);
                    showView(noThanksView);
                    smileyView.setImageDrawable(getResources().getDrawable(R.drawable.ic_rating_happy));
                }
            }
        });

        dialog.show();
    }

    public void reserved() {

    }

}
