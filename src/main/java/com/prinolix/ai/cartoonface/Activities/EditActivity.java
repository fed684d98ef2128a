/*
 * Runs the photo editing screen. It loads the chosen photo into the shared PhotoHelper registries,
 * puts a blurred copy behind it, and swaps a tool fragment into one container each time a bottom
 * tab is pressed. The registries pass the image between steps: styleRegistry keeps the loaded
 * original and filterRegistry the current result. blendRegistry may hold a blend result, which the
 * next tab switch moves into filterRegistry and overlayRegistry and which save moves into
 * overlayRegistry for the share screen. Stickers sit over the photo in stickerView and are baked
 * into the image by most tab switches and by save. A pro choice sets hasPendingEdit and blocks
 * saving until it is cleared, and cancel, back and a failed bitmap check all empty the registries
 * and return to the gallery.
 */
package com.prinolix.ai.cartoonface.Activities;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.renderscript.RSRuntimeException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.agrawalsuneet.loaderspack.loaders.ArcProgressLoader;
import com.crashlytics.android.Crashlytics;
import com.cunoraz.gifview.library.GifView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.prinolix.ai.cartoonface.R;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.blurry.Blurry;
import jp.wasabeef.blurry.internal.Blur;
import jp.wasabeef.blurry.internal.BlurFactor;

import app.core.AdIndexHelper;
import app.core.AdPool;
import app.core.AdListenerImpl;
import app.core.AdjustmentFragment;
import app.core.FilterEditor;
import app.core.FilterFragment;
import app.core.FilterFragment2;
import app.core.FilterFragment3;
import app.core.FilterListener;
import app.core.FilterPresenter;
import app.core.FilterProcessingTask;
import app.core.GlitchFragment;
import app.core.AdRefresher;
import app.core.PhotoHelper;
import app.core.ShimmerFragment;
import app.core.StickerActionEvent;
import app.core.StickerFragment;
import app.core.AdSlot;
import app.core.BaseActivity;

/**
 * Several views and flags are static, so they can be reached without an instance. Each onCreate
 * points the static views at the newest layout, and the flags keep their values across instances
 * until code here resets them.
 */
public class EditActivity extends BaseActivity {

    /**
     * Sized to the photo's drawn area by resizeStickerView and drawn into a bitmap by
     * applyStickers.
     */
    public static StickerView stickerView;
    /**
     * Ten menu buttons, one per tool tab. bindMenuViews looks them up and setupClickListeners
     * gives each its handler.
     */
    public LinearLayout rainButton;
    public LinearLayout overlayButton;
    public LinearLayout artisticButton;
    public LinearLayout snowButton;
    public LinearLayout leaksButton;
    public LinearLayout shimmerButton;
    public LinearLayout stickerButton;
    public LinearLayout blendButton;
    public LinearLayout filterButton;
    public LinearLayout adjustButton;
    /**
     * Tab icons tinted by highlightTab: golden for the selected tab, white for the other nine.
     */
    public ImageView artisticIcon;
    public ImageView rainIcon;
    public ImageView overlayIcon;
    public ImageView snowIcon;
    public ImageView leaksIcon;
    public ImageView shimmerIcon;
    public ImageView stickerIcon;
    public ImageView blendIcon;
    public ImageView filterIcon;
    public ImageView adjustIcon;
    /**
     * Tab labels, colored by highlightTab with the same golden and white split as the icons.
     */
    public TextView artisticText;
    public TextView rainText;
    public TextView overlayText;
    public TextView snowText;
    public TextView leaksText;
    public TextView shimmerTextView;
    public TextView stickerTextView;
    public TextView blendText;
    public TextView filterText;
    public TextView adjustText;
    /**
     * Its visibility gates back and save: while it is VISIBLE, both only show a wait toast.
     */
    public static GifView gifView;
    public static RelativeLayout coverLayout;
    /**
     * Set true by the reset-all handler.
     */
    public static boolean resetRequested = false;
    public RelativeLayout parentLayout;
    /**
     * Top-bar controls found in onCreate. cancelButton is also the exit that onResume and
     * onRestart trigger with performClick when the shared bitmaps are missing.
     */
    public ImageView cancelButton, beforeAfterButton, transparentBackground, premiumButton, enlargeButton, downloadButton;
    /**
     * Set by loadImage from the intent extras, or from PhotoHelper when either extra is missing.
     */
    public String imagePath;
    public String imageSource;
    /**
     * Shows the current image. The tab handlers, the before/after button and reset all swap its
     * bitmap.
     */
    public static ImageView mainImageView;
    public TextView resetAllText;
    public ArcProgressLoader artisticLoader;
    public TextView processingText;
    public RelativeLayout loadingLayout;
    public RelativeLayout premiumLayout;
    /**
     * Created once in onCreate and shown again by the blend tab.
     */
    public FilterFragment2 blendFragment;
    /**
     * Static so hideProcessLoader and showProcessLoader can reach it. Both need onCreate to have
     * assigned it first.
     */
    public static ArcProgressLoader processLoader;
    public FrameLayout adViewContainer;
    public LinearLayout premiumFragment;
    public AdView bannerAdView;
    public ImageView premiumIcon;
    public HorizontalScrollView scrollView;
    public NativeAdLayout nativeBannerContainer;
    public LinearLayout nativeBannerView;
    public LinearLayout nativeAdView;
    public NativeAdLayout nativeAdContainer;
    /**
     * The last native ad taken from the cache, kept so releaseAds can destroy it.
     */
    public NativeAd nativeAd;
    /**
     * The last ad wrapper shown by showPendingAd, kept for releaseAds.
     */
    public AdSlot shownNativeAd;
    /**
     * True while a pro result is shown but not committed. onProFilterSelected sets it; a free
     * choice, a tab switch, reset all, cancel and back clear it. While it is set, save shakes the
     * teaser instead of saving.
     */
    public static boolean hasPendingEdit = false;
    /**
     * Whether the last choice in a tool tab was a pro one.
     */
    public static boolean proFilterSelected = false;
    public View includedLayout;
    public UnifiedNativeAdView shareAdView;
    /**
     * True while the sticker tab is in use. commitStickers and save bake stickers only when it is
     * set, then clear it.
     */
    public static boolean stickerMode = false;
    /**
     * Size of the photo's drawn area inside mainImageView, written by resizeStickerView.
     */
    public int scaledWidth, scaledHeight;
    /**
     * Records which weight enlargeButton last gave parentLayout: true after 0.65, false after 1.0.
     */
    public boolean isEnlarged = false;
    /**
     * Set true by the overlay, rain, snow, sticker, glitch, shimmer, filter and adjust handlers.
     * The blend and artistic handlers leave it unchanged.
     */
    public boolean effectApplied;

    /**
     * INVISIBLE keeps the loader's layout space, so hiding it does not shift nearby views.
     * onCreate starts it GONE.
     */
    public static void hideProcessLoader() {
        processLoader.setVisibility(View.INVISIBLE);
    }

    public static void showProcessLoader() {
        processLoader.setVisibility(View.VISIBLE);
    }

    /**
     * Static entry point that playFrameAnimation's end listener uses to start the next frame. It
     * forwards to the instance method on the given activity.
     */
    public static void runFrameAnimation(EditActivity activity, final ImageView imageView, final int[] frameNums, final int startFrameNum, final boolean loop) {
        activity.playFrameAnimation(imageView, frameNums, startFrameNum, loop);
    }

    /**
     * Shrinks stickerView to the rectangle the photo fills when it is fitted inside mainImageView
     * with its proportions kept, so stickers lie over the photo and not over empty margins.
     */
    public void resizeStickerView(){
        // Posted so the sizes are read after mainImageView's pending layout has run. Before the
        // first layout, getWidth and getHeight return 0.
        mainImageView.post(new Runnable() {
            @Override
            public void run() {
                int width = mainImageView.getWidth();
                int height = mainImageView.getHeight();

                int targetWidth = width;
                int targetHeight = height;

                // Measured against styleRegistry's bitmap, the loaded original, so this needs
                // loadImage to have succeeded.
                int imageWidth = PhotoHelper.styleRegistry.bitmap.getWidth();
                int imageHeight = PhotoHelper.styleRegistry.bitmap.getHeight();

                // Comparing cross products avoids floating point: height*imageWidth <=
                // width*imageHeight means the view is relatively wider than the photo, so height
                // is the limiting side. The products are ints, so each one must stay below about
                // 2.1 billion.
                int heightTimesImageWidth = height * imageWidth;
                int widthTimesImageHeight = width * imageHeight;

                // Example, with a 1080x1200 view. A 1000x1500 photo gives 1,200,000 <= 1,620,000,
                // so width becomes 1,200,000/1500 = 800 and height stays 1200. A 1500x1000 photo
                // gives 1,800,000 > 1,080,000, so height becomes 1,080,000/1500 = 720 and width
                // stays 1080.
                if (heightTimesImageWidth <= widthTimesImageHeight) {
                    //Main Image Width is scaled
                    targetWidth = heightTimesImageWidth / imageHeight;
                } else {
                    //Main Image Height is scaled
                    targetHeight = widthTimesImageHeight / imageWidth;
                }


                // Kept in fields so the values outlive this callback. The integer division above
                // truncates, so a side can be up to one pixel under the exact fit.
                scaledWidth = targetWidth; scaledHeight = targetHeight;

                // Only width and height change; the rest of the existing layout params stay as the
                // layout set them.
                ViewGroup.LayoutParams stickerLayoutParams = stickerView.getLayoutParams();
                stickerLayoutParams.width = targetWidth;
                stickerLayoutParams.height = targetHeight;

                Log.e("WidthStats", "Width is "+ targetWidth + " Height is "+ targetHeight );
                Log.e("WidthStats", " Original Width is "+ PhotoHelper.styleRegistry.bitmap.getWidth() + " Height is "+ PhotoHelper.styleRegistry.bitmap.getHeight() );

                // Setting the params again requests a new layout, which applies the new size.
                stickerView.setLayoutParams(stickerLayoutParams);
            }
        });

    }

    /**
     * Reads where the photo is, loads it into the shared registries, and shows it over a blurred
     * copy. If the load fails, the corrupted-image dialog is shown instead.
     */
    public void loadImage() {
        // The extras are used only when both are present, and then they are stored in PhotoHelper.
        // Otherwise the last stored pair is reused, which covers a start without the extras.
        imagePath = (getIntent().getStringExtra("imagePath"));
        imageSource = (getIntent().getStringExtra("imageSource"));
        if (imagePath != null && imageSource != null) {
            PhotoHelper.imagePath = imagePath;
            PhotoHelper.imageSource = imageSource;
        }
        else {
            imagePath = PhotoHelper.imagePath;
            imageSource = PhotoHelper.imageSource;
        }

        // loadBitmap catches its own failures, so success is judged only by the null check on
        // styleRegistry's bitmap that follows.
        loadBitmap(imagePath, imageSource);

        if (PhotoHelper.styleRegistry.bitmap != null) {
            // Started before the blurred background is built and before the photo is shown.
            new FilterProcessingTask(this).execute();

            // Blurred, downsampled copy of the photo used as the background
            Blurry.Composer composer = Blurry.with(this);
            // composer.factor is the Blurry settings object. The radius and sampling written next
            // are read back below from the same object as blurFactor.
            BlurFactor factor = composer.factor;
            // The radius is passed to both blur calls below. Changing it changes the background for
            // both the normal path and the fallback path.
            factor.radius = 10;
            // The sampling divisor is read back below, so a value of 20 shrinks the
            // 1500x1500 source to 75x75 before blurring.
            factor.sampling = 20;
            // Always a 1500x1500 square whatever the photo's shape, so a non-square photo is
            // stretched before blurring. The filter flag gives smoother scaling.
            Bitmap source = Bitmap.createScaledBitmap(PhotoHelper.styleRegistry.bitmap, 1500, 1500, true);
            // Both come from the same composer set up above, so blurFactor already carries radius
            // 10 and sampling 20.
            Context blurContext = composer.context;
            BlurFactor blurFactor = composer.factor;
            // Recorded so the enlarged result can later be scaled back to the source's 1500x1500.
            blurFactor.width = source.getWidth();
            blurFactor.height = source.getHeight();
            Resources resources = blurContext.getResources();
            int sampling = blurFactor.sampling;
            // Integer division: 1500/20 = 75 on each side. A side smaller than the sampling
            // divisor would give 0.
            int sampledWidth = blurFactor.width / sampling;
            int sampledHeight = blurFactor.height / sampling;
            int[] sampledSizes = {sampledWidth, sampledHeight};
            // A side of 0 would make createBitmap throw, so the blur is skipped and blurred stays
            // null. With the fixed 1500-pixel source and sampling 20 both sides are 75, so this
            // branch is taken only if those numbers change.
            boolean hasZeroSize = false;
            for (int size : sampledSizes) {
                if (size == 0) {
                    hasZeroSize = true;
                    break;
                }
            }
            Bitmap blurred;
            if (hasZeroSize) {
                blurred = null;
            } else {
                // The small target is 75x75, and blurring it instead of the full 1500x1500 touches
                // 400 times fewer pixels.
                blurred = Bitmap.createBitmap(sampledWidth, sampledHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(blurred);
                // Scaling the canvas by 1/sampling makes the full-size source draw into the small
                // bitmap: 1500 * (1/20) = 75 pixels.
                float scale = 1.0f / blurFactor.sampling;
                canvas.scale(scale, scale);
                Paint paint = new Paint();
                // Bitmap filtering smooths the 20x downscale instead of picking single source
                // pixels.
                paint.setFlags(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The SRC_ATOP color filter tints only pixels the source actually covers, using
                // the factor's color.
                paint.setColorFilter(new PorterDuffColorFilter(blurFactor.color, PorterDuff.Mode.SRC_ATOP));
                canvas.drawBitmap(source, 0.0f, 0.0f, paint);
                // The return value of Blur.rs is not used, so this path depends on it writing into
                // blurred. If RenderScript fails with RSRuntimeException, the stack blur builds
                // the result instead with the same radius.
                try {
                    Blur.rs(blurContext, blurred, blurFactor.radius);
                } catch (RSRuntimeException e) {
                    blurred = Blur.stack(blurred, blurFactor.radius, true);
                }
                // When sampling is not 1, the blurred 75x75 result is scaled back to width by
                // height (1500x1500 here). The small copy is recycled because only the enlarged
                // one is kept.
                if (blurFactor.sampling != 1) {
                    Bitmap rescaled = Bitmap.createScaledBitmap(blurred, blurFactor.width, blurFactor.height, true);
                    blurred.recycle();
                    blurred = rescaled;
                }
            }
            // Wrapping the result in a BitmapDrawable lets one path handle both outcomes. A real
            // bitmap is used directly, and after a skipped blur a bitmap is drawn from the
            // drawable.
            BitmapDrawable drawable = new BitmapDrawable(resources, blurred);
            Bitmap background;
            if (drawable.getBitmap() != null) {
                background = drawable.getBitmap();
            } else {
                // Uses the drawable's own size when it reports a positive one, else 1x1, because
                // createBitmap rejects sizes of 0 or less.
                if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                    background = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);
                } else {
                    background = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                }
                // Draws the drawable across the whole new bitmap, so background has content at the
                // chosen size.
                Canvas canvas = new Canvas(background);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            // The blurred copy fills transparentBackground behind the photo.
            transparentBackground.setImageBitmap(background);


            // The sharp original goes on top. styleRegistry keeps it as the before image for the
            // before/after button.
            mainImageView.setImageBitmap(PhotoHelper.styleRegistry.bitmap);

        } else {
            // Reached when loadBitmap left styleRegistry without a bitmap.
            showCorruptedDialog(EditActivity.this);
        }
    }

    /**
     * Shows the loading overlay, spinner and text together; hideLoading undoes all three.
     */
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        artisticLoader.setVisibility(View.VISIBLE);
        processingText.setVisibility(View.VISIBLE);
    }

    /**
     * Bakes the stickers when sticker mode is on, and always empties stickerView.
     */
    public void commitStickers() {
        // Locked during the bake. In this sticker library a locked view does not draw the
        // selection border and handles, so they stay out of the baked bitmap.
        stickerView.setLocked(true);
        if(stickerMode) {
            applyStickers();
        }
        // Runs whether or not anything was baked, leaving stickerView empty and unlocked.
        stickerView.removeAllStickers();
        stickerView.setLocked(false);
        // Cleared so a later call does not bake the now empty view over the current image.
        stickerMode = false;
    }

    /**
     * Shows the pro banner and cycles three preview images on premiumButton in a loop.
     */
    public void showPremiumTeaser() {
        premiumLayout.setVisibility(View.VISIBLE);
        int[] imageIds = new int[]{R.drawable.img_pro_test_0, R.drawable.img_pro_test_1, R.drawable.img_pro_test_2};

        playFrameAnimation(premiumButton, imageIds, 0, true);

    }

    /**
     * GONE, so the teaser also gives up its layout space.
     */
    public void hidePremiumTeaser() {
        premiumLayout.setVisibility(View.GONE);

    }

    /**
     * A pro choice in a tool tab: its result stays pending behind the premium teaser.
     */
    public void onProFilterSelected() {
        hasPendingEdit = true;
        showPremiumTeaser();
    }

    /**
     * Drops the pending pro state and hides the teaser. The reset-all handler also uses this.
     */
    public void onFreeFilterSelected() {
        hasPendingEdit = false;
        hidePremiumTeaser();
    }

    /**
     * Shakes the teaser sideways. Save calls this instead of saving while hasPendingEdit is set.
     */
    public void shakePremiumLayout() {

        // Keyframes in pixels: 0, right 40, 0, left 40, then back to 0, so each pass ends where it
        // began.
        ObjectAnimator translation = ObjectAnimator.ofFloat(premiumLayout, "translationX",
                0, 40, 0, -40, 0);

        // Six repeats plus the first run make seven passes of 40 ms, about 280 ms in all.
        translation.setRepeatCount(6);
        translation.setDuration(40);
        translation.start();


    }

    /**
     * With nativeAdNetwork 1, takes the first ready ad from the native ad cache. Any other value goes
     * through showPendingAd.
     */
    public void showQueuedAd(Context context) {
        // nativeAdNetwork 1 uses only the native cache, and shows nothing when no cached ad is
        // free.
        if (PhotoHelper.nativeAdNetwork == 1) {
            int loadedIndex = AdPool.findFreeNativeAd(EditActivity.this);
            if (loadedIndex != -1) {
                nativeAd = PhotoHelper.nativeAdList.get(loadedIndex);
                populateNativeAd(nativeAd);

                // Marks the slot empty and unloaded, so the cache no longer offers this ad. The
                // nativeAd field keeps it for releaseAds.
                PhotoHelper.nativeAdList.set(loadedIndex, null);
                PhotoHelper.nativeAdListLoaded.set(loadedIndex, false);

            }
        }
        else {
            showPendingAd(context);
        }
    }

    /**
     * Shows frameNums on imageView starting from currentFrameIndex, each frame fading in and out.
     * The end listener then moves to the next frame, and with loop set it goes back to index 0
     * after the last one.
     */
    public final void playFrameAnimation(ImageView imageView, int[] frameNums, int currentFrameIndex, boolean loop) {
        // The image is swapped while the view is set INVISIBLE, and this method does not change
        // its visibility back.
        imageView.setVisibility(View.INVISIBLE);
        imageView.setImageResource(frameNums[currentFrameIndex]);

        // Fades in over 1300 ms, slowing as it ends.
        final Animation in = new AlphaAnimation(0.0f, 1.0f);
        in.setInterpolator(new DecelerateInterpolator());
        in.setDuration(1300);

        // The fade-out starts at 3300 ms and ends at 4600 ms, leaving the frame fully opaque from
        // 1300 to 3300 ms.
        final Animation out = new AlphaAnimation(1.0f, 0.0f);
        out.setInterpolator(new AccelerateInterpolator());
        out.setStartOffset(3300);
        out.setDuration(1300);

        // false means each child keeps its own interpolator instead of sharing the set's.
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(in);
        animation.addAnimation(out);
        animation.setRepeatCount(1);
        imageView.setAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Example with three frames: indexes 0 and 1 move on to the next index; index 2
                // goes back to 0 when loop is true and stops when it is false. Each step builds a
                // fresh animation through runFrameAnimation.
                if (frameNums.length - 1 > currentFrameIndex) {
                    runFrameAnimation(EditActivity.this, imageView, frameNums, currentFrameIndex + 1, loop);
                } else if (loop) {
                    runFrameAnimation(EditActivity.this, imageView, frameNums, 0, loop);
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Fills nativeAdContainer with a fresh ad layout for the given ad and registers its views with
     * the ad.
     */
    public final void populateNativeAd(NativeAd nativeAd) {
        // Detaches the ad from any views it was registered with before, then binds it to the new
        // layout.
        nativeAd.unregisterView();
        nativeAdContainer.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_fan_with_gif, nativeAdContainer,false);
        // Inflated with attachToRoot false and added here, so each call adds another child to the
        // container.
        nativeAdContainer.addView(nativeAdView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // The AdChoices container comes from the activity's findViewById, so it is the first view
        // with that id anywhere in the layout. removeAllViews runs first so that repeated calls
        // leave one options view in it.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        // Each text field is filled from the ad's own metadata.
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call to action are passed as clickable. The media view and icon
        // are passed to registerViewForInteraction as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }

    /**
     * Same binding as populateNativeAd for the smaller banner format, with an icon view and no
     * media view. It does not change nativeBannerContainer's visibility.
     */
    public final void populateNativeBannerAd(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(EditActivity.this);

        // Inflate the Ad view.
        nativeBannerView = (LinearLayout) inflater.inflate(R.layout.native_banner_fan, nativeBannerContainer, false);
        nativeBannerContainer.addView(nativeBannerView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = nativeBannerView.findViewById(R.id.ad_choices_container);
        // Here the AdChoices container is looked up inside the inflated banner view itself.
        AdOptionsView adOptionsView = new AdOptionsView(EditActivity.this, nativeBannerAd, nativeBannerContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeBannerView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeBannerView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the banner ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The three-argument form registers the banner view, its icon and the clickable views.
        nativeBannerAd.registerViewForInteraction(
                nativeBannerView,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * Prefers the ad wrapper at the index returned by AdIndexHelper.pickIndex. Only when that gives
     * -1 and nativeAdNetwork is 2 does it fall back to the native ad cache. Each used slot is
     * cleared after display.
     */
    public void showPendingAd(Context context) {
        // pickIndex gets the context and true, and a result of -1 is treated as no wrapper
        // available.
        int wrapperIndex = AdIndexHelper.pickIndex(context, true);
        if (wrapperIndex != -1) {
            // includedLayout starts INVISIBLE in onCreate and becomes visible only when a wrapper
            // ad fills it.
            includedLayout.setVisibility(View.VISIBLE);
            shownNativeAd = PhotoHelper.nativeAdWrappers.get(wrapperIndex);
            includedLayout.setBackground(getResources().getDrawable(R.drawable.admob_native_artistic_white_background));
            PhotoHelper.populateNativeAd(includedLayout, shownNativeAd, shareAdView);
            // Marks the slot unloaded and empties it, leaving the wrapper in shownNativeAd for
            // releaseAds.
            PhotoHelper.nativeWrapperLoaded.set(wrapperIndex, false);
            PhotoHelper.nativeAdWrappers.set(wrapperIndex, null);
        }
        else if (PhotoHelper.nativeAdNetwork == 2){
            int nativeAdIndex = AdPool.findFreeNativeAd(context);
            if(nativeAdIndex!= -1) {
                nativeAd = PhotoHelper.nativeAdList.get(nativeAdIndex);
                populateNativeAd(nativeAd);
                PhotoHelper.nativeAdList.set(nativeAdIndex, null);
                PhotoHelper.nativeAdListLoaded.set(nativeAdIndex, false);
            }
        }
    }

    /**
     * Decodes the photo with a size cap chosen by API level. It stores an immutable copy in
     * styleRegistry, then hands that same bitmap to filterRegistry and overlayRegistry.
     */
    public void loadBitmap(String imagePath, String source) {
        try {
            // Cap passed to loadScaledBitmap: 800 up to API 22, 1300 up to 24, 1500 up to 26, and
            // 2000 above that. For example, API 25 is above N (24) but not above O (26), so it
            // gets 1500.
            int requiredSize = 2000;

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                requiredSize = 800;
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                requiredSize = 1300;
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                requiredSize = 1500;
            }
            // A null source throws here and is caught below like any other failure.
            if (source.equals("gallery")) {
                Bitmap imgBitmap = PhotoHelper.loadScaledBitmap(EditActivity.this, requiredSize, imagePath);
                // copy with false makes an immutable copy. filterRegistry gets the same reference
                // directly, and overlayRegistry gets it through setBitmap.
                PhotoHelper.styleRegistry.setBitmap(imgBitmap.copy(imgBitmap.getConfig(), false));
                PhotoHelper.filterRegistry.bitmap = PhotoHelper.styleRegistry.bitmap;
                PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.styleRegistry.bitmap);

            } else {
                // Other sources first try the same decode; if that throws, imagePath is read as a
                // content Uri through MediaStore.
                try {
                    Bitmap imgBitmap = PhotoHelper.loadScaledBitmap(EditActivity.this, requiredSize, imagePath);
                    PhotoHelper.styleRegistry.setBitmap(imgBitmap.copy(imgBitmap.getConfig(), false));
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.styleRegistry.bitmap;
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.styleRegistry.bitmap);
                } catch (Exception e) {
                    // Reads the image without the size cap used by the decode above.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(imagePath));
                    PhotoHelper.styleRegistry.setBitmap(bitmap.copy(bitmap.getConfig(), false));
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.styleRegistry.bitmap;
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.styleRegistry.bitmap);

                }
            }
        } catch (Exception ex) {
            // Failures are only logged. The registries keep their previous state, and loadImage
            // decides what to do from styleRegistry.
            Crashlytics.logException(ex);
        }
    }

    /**
     * Marks one tab as selected: its icon and label turn golden and all the others white. Numbers:
     * 1 artistic, 2 blend, 3 overlay, 4 leaks, 5 rain, 6 snow, 7 shimmer, 8 sticker, 9 filter, 10
     * adjust; any other number changes nothing. Each branch sets all twenty views, so the latest
     * call alone decides the look.
     */
    public void highlightTab(int tabNumber) {
        // SRC_IN replaces the icon's colors with the tint and keeps its alpha shape.
        if (tabNumber == 1) {
            artisticIcon.setColorFilter(ContextCompat.getColor(this, R.color.golden), PorterDuff.Mode.SRC_IN);
            blendIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            adjustIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            overlayIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            leaksIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            rainIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            snowIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            shimmerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);

            // Labels follow the same golden and white split as the icons.
            artisticText.setTextColor(ContextCompat.getColor(this, R.color.golden));
            blendText.setTextColor(ContextCompat.getColor(this, R.color.white));
            filterText.setTextColor(ContextCompat.getColor(this, R.color.white));
            adjustText.setTextColor(ContextCompat.getColor(this, R.color.white));
            overlayText.setTextColor(ContextCompat.getColor(this, R.color.white));
            leaksText.setTextColor(ContextCompat.getColor(this, R.color.white));
            rainText.setTextColor(ContextCompat.getColor(this, R.color.white));
            snowText.setTextColor(ContextCompat.getColor(this, R.color.white));
            shimmerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
            stickerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        // Blend tab, which onCreate selects first.
        if (tabNumber == 2) {
            blendIcon.setColorFilter(ContextCompat.getColor(this, R.color.golden), PorterDuff.Mode.SRC_IN);
            artisticIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            adjustIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            overlayIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            rainIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            snowIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            shimmerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            leaksIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);

            blendText.setTextColor(ContextCompat.getColor(this, R.color.golden));
            artisticText.setTextColor(ContextCompat.getColor(this, R.color.white));
            filterText.setTextColor(ContextCompat.getColor(this, R.color.white));
            adjustText.setTextColor(ContextCompat.getColor(this, R.color.white));
            overlayText.setTextColor(ContextCompat.getColor(this, R.color.white));
            rainText.setTextColor(ContextCompat.getColor(this, R.color.white));
            snowText.setTextColor(ContextCompat.getColor(this, R.color.white));
            shimmerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
            leaksText.setTextColor(ContextCompat.getColor(this, R.color.white));
            stickerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));


        }
        // Overlay tab.
        if (tabNumber == 3) {
            overlayIcon.setColorFilter(ContextCompat.getColor(this, R.color.golden), PorterDuff.Mode.SRC_IN);
            artisticIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            blendIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            adjustIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            rainIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            snowIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            shimmerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            leaksIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);

            overlayText.setTextColor(ContextCompat.getColor(this, R.color.golden));
            blendText.setTextColor(ContextCompat.getColor(this, R.color.white));
            filterText.setTextColor(ContextCompat.getColor(this, R.color.white));
            artisticText.setTextColor(ContextCompat.getColor(this, R.color.white));
            adjustText.setTextColor(ContextCompat.getColor(this, R.color.white));
            rainText.setTextColor(ContextCompat.getColor(this, R.color.white));
            snowText.setTextColor(ContextCompat.getColor(this, R.color.white));
            shimmerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
            leaksText.setTextColor(ContextCompat.getColor(this, R.color.white));
            stickerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));


        }
        // Leaks tab, which the glitch handler selects.
        if (tabNumber == 4) {
            leaksIcon.setColorFilter(ContextCompat.getColor(this, R.color.golden), PorterDuff.Mode.SRC_IN);
            blendIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            adjustIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            overlayIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            artisticIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            rainIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            snowIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            shimmerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);

            leaksText.setTextColor(ContextCompat.getColor(this, R.color.golden));
            blendText.setTextColor(ContextCompat.getColor(this, R.color.white));
            filterText.setTextColor(ContextCompat.getColor(this, R.color.white));
            adjustText.setTextColor(ContextCompat.getColor(this, R.color.white));
            overlayText.setTextColor(ContextCompat.getColor(this, R.color.white));
            artisticText.setTextColor(ContextCompat.getColor(this, R.color.white));
            rainText.setTextColor(ContextCompat.getColor(this, R.color.white));
            snowText.setTextColor(ContextCompat.getColor(this, R.color.white));
            shimmerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
            stickerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        // Rain tab.
        if (tabNumber == 5) {
            rainIcon.setColorFilter(ContextCompat.getColor(this, R.color.golden), PorterDuff.Mode.SRC_IN);
            blendIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            adjustIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            overlayIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            leaksIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            artisticIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            snowIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            shimmerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);

            rainText.setTextColor(ContextCompat.getColor(this, R.color.golden));
            blendText.setTextColor(ContextCompat.getColor(this, R.color.white));
            filterText.setTextColor(ContextCompat.getColor(this, R.color.white));
            adjustText.setTextColor(ContextCompat.getColor(this, R.color.white));
            overlayText.setTextColor(ContextCompat.getColor(this, R.color.white));
            leaksText.setTextColor(ContextCompat.getColor(this, R.color.white));
            artisticText.setTextColor(ContextCompat.getColor(this, R.color.white));
            snowText.setTextColor(ContextCompat.getColor(this, R.color.white));
            shimmerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
            stickerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));

        }
        // Snow tab.
        if (tabNumber == 6) {
            snowIcon.setColorFilter(ContextCompat.getColor(this, R.color.golden), PorterDuff.Mode.SRC_IN);
            blendIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            adjustIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            overlayIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            leaksIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            rainIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            artisticIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            shimmerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);

            snowText.setTextColor(ContextCompat.getColor(this, R.color.golden));
            blendText.setTextColor(ContextCompat.getColor(this, R.color.white));
            filterText.setTextColor(ContextCompat.getColor(this, R.color.white));
            adjustText.setTextColor(ContextCompat.getColor(this, R.color.white));
            overlayText.setTextColor(ContextCompat.getColor(this, R.color.white));
            leaksText.setTextColor(ContextCompat.getColor(this, R.color.white));
            rainText.setTextColor(ContextCompat.getColor(this, R.color.white));
            artisticText.setTextColor(ContextCompat.getColor(this, R.color.white));
            shimmerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
            stickerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));

        }
        // Shimmer tab.
        if (tabNumber == 7) {
            shimmerIcon.setColorFilter(ContextCompat.getColor(this, R.color.golden), PorterDuff.Mode.SRC_IN);
            blendIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            adjustIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            overlayIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            leaksIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            rainIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            snowIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            artisticIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);

            shimmerTextView.setTextColor(ContextCompat.getColor(this, R.color.golden));
            blendText.setTextColor(ContextCompat.getColor(this, R.color.white));
            filterText.setTextColor(ContextCompat.getColor(this, R.color.white));
            adjustText.setTextColor(ContextCompat.getColor(this, R.color.white));
            overlayText.setTextColor(ContextCompat.getColor(this, R.color.white));
            leaksText.setTextColor(ContextCompat.getColor(this, R.color.white));
            rainText.setTextColor(ContextCompat.getColor(this, R.color.white));
            snowText.setTextColor(ContextCompat.getColor(this, R.color.white));
            artisticText.setTextColor(ContextCompat.getColor(this, R.color.white));
            stickerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));

        }
        // Sticker tab.
        if (tabNumber == 8) {
            stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.golden), PorterDuff.Mode.SRC_IN);
            blendIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            adjustIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            overlayIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            leaksIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            rainIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            snowIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            shimmerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            artisticIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);

            stickerTextView.setTextColor(ContextCompat.getColor(this, R.color.golden));
            blendText.setTextColor(ContextCompat.getColor(this, R.color.white));
            filterText.setTextColor(ContextCompat.getColor(this, R.color.white));
            adjustText.setTextColor(ContextCompat.getColor(this, R.color.white));
            overlayText.setTextColor(ContextCompat.getColor(this, R.color.white));
            leaksText.setTextColor(ContextCompat.getColor(this, R.color.white));
            rainText.setTextColor(ContextCompat.getColor(this, R.color.white));
            snowText.setTextColor(ContextCompat.getColor(this, R.color.white));
            shimmerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
            artisticText.setTextColor(ContextCompat.getColor(this, R.color.white));

        }
        // Filter tab.
        if (tabNumber == 9) {
            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.golden), PorterDuff.Mode.SRC_IN);
            artisticIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            blendIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            adjustIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            overlayIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            rainIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            snowIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            shimmerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            leaksIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);

            filterText.setTextColor(ContextCompat.getColor(this, R.color.golden));
            blendText.setTextColor(ContextCompat.getColor(this, R.color.white));
            artisticText.setTextColor(ContextCompat.getColor(this, R.color.white));
            adjustText.setTextColor(ContextCompat.getColor(this, R.color.white));
            overlayText.setTextColor(ContextCompat.getColor(this, R.color.white));
            leaksText.setTextColor(ContextCompat.getColor(this, R.color.white));
            rainText.setTextColor(ContextCompat.getColor(this, R.color.white));
            snowText.setTextColor(ContextCompat.getColor(this, R.color.white));
            shimmerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
            stickerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        // Adjust tab.
        if (tabNumber == 10) {
            adjustIcon.setColorFilter(ContextCompat.getColor(this, R.color.golden), PorterDuff.Mode.SRC_IN);
            artisticIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            blendIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            overlayIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            rainIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            snowIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            shimmerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            stickerIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
            leaksIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);

            adjustText.setTextColor(ContextCompat.getColor(this, R.color.golden));
            blendText.setTextColor(ContextCompat.getColor(this, R.color.white));
            filterText.setTextColor(ContextCompat.getColor(this, R.color.white));
            artisticText.setTextColor(ContextCompat.getColor(this, R.color.white));
            overlayText.setTextColor(ContextCompat.getColor(this, R.color.white));
            leaksText.setTextColor(ContextCompat.getColor(this, R.color.white));
            rainText.setTextColor(ContextCompat.getColor(this, R.color.white));
            snowText.setTextColor(ContextCompat.getColor(this, R.color.white));
            shimmerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
            stickerTextView.setTextColor(ContextCompat.getColor(this, R.color.white));

        }
    }

    /**
     * Shows a non-cancelable notice that the photo could not be read. The user can close the
     * screen, and if the dialog is still up after 2 seconds the gallery opens instead.
     */
    public void showCorruptedDialog(Context context) {
        // A destroyed activity can no longer show a window, so nothing is done.
        if (isDestroyed())
            return;
        final Dialog corruptedDialog = new Dialog(context);
        // If the activity is already finishing, no dialog is shown and finish is called directly.
        if (!isFinishing()) {
            // The title feature has to be requested before setContentView, so the window setup
            // comes first.
            corruptedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            corruptedDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            corruptedDialog.setContentView(R.layout.layout_image_corrupted);

            RelativeLayout yesButton = corruptedDialog.findViewById(R.id.dialogExitLayoutYes);

            // Not cancelable, so back and outside taps do not dismiss it. Only the button or the
            // timer ends it.
            corruptedDialog.setCancelable(false);
            corruptedDialog.show();

            // Yes closes the dialog and this screen without opening the gallery, and the dismiss
            // listener cancels the pending timer.
            yesButton.setOnClickListener(v -> {
                corruptedDialog.dismiss();
                finish();
            });

            final Handler handler = new Handler();
            // The checks skip the jump if the dialog was already dismissed or the activity began
            // finishing in the meantime.
            final Runnable openGallery = () -> {
                if (corruptedDialog.isShowing() && !EditActivity.this.isFinishing()) {
                    Intent intent = new Intent(EditActivity.this, GalleryActivity.class);
                    startActivity(intent);
                    finish();
                    corruptedDialog.dismiss();

                }
            };
            // Any dismissal removes the queued runnable, so the 2000 ms jump fires at most once
            // and never after Yes.
            corruptedDialog.setOnDismissListener(dialog ->
                    handler.removeCallbacks(openGallery));
            handler.postDelayed(openGallery, 2000);
        } else {
            finish();
        }
    }

    /**
     * While gifView is visible, back only shows a toast. Otherwise the edit state is dropped, the
     * loaded bitmap is recycled and let go, the flags are reset, and the gallery is opened.
     * styleRegistry.bitmap must be non-null here.
     */
    @Override
    public void onBackPressed() {
        // Checked first, so nothing is released while gifView is showing.
        if (gifView.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, "Please wait", Toast.LENGTH_SHORT).show();
        } else {
            // The dispatcher is called before the registries are cleared below.
            getOnBackPressedDispatcher().onBackPressed();
            PhotoHelper.blendRegistry.bitmap=null;
            PhotoHelper.overlayRegistry.bitmap=null;
            // recycle frees the pixel memory. filterRegistry and overlayRegistry may point at this
            // same bitmap, so they are nulled as well.
            PhotoHelper.styleRegistry.bitmap.recycle();
            PhotoHelper.styleRegistry.bitmap = null;
            PhotoHelper.filterRegistry.bitmap=null;
            hasPendingEdit = false;

            // Resets the pro unlock and marks the editor idle, the same as the cancel handler.
            PhotoHelper.proUnlocked = false;
            PhotoHelper.idle = true;

            // Opens the gallery and finishes, so this screen does not stay in the back stack.
            Intent intent = new Intent(EditActivity.this, GalleryActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Builds the screen in a fixed order: layout, view lookups, sticker handles, menu views and
     * tab highlight, ad views, the first fragment, the banner, the photo, and last the click
     * handlers. Later steps use views found by earlier ones.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("ActivityStatistics","On Create is called");
        setContentView(R.layout.activity_edit);

        // From here the window passes no touches to its views until the flag is removed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        PhotoHelper.shuffleAssets();
        // Full screen hides the status bar while editing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        premiumFragment = findViewById(R.id.premium_fragment);
        premiumIcon = findViewById(R.id.ivPremium);
        gifView = findViewById(R.id.gifView);
        beforeAfterButton = findViewById(R.id.tvBeforeAfter);
        cancelButton = findViewById(R.id.tvCancel);
        premiumButton = findViewById(R.id.tvPremium);
        enlargeButton = findViewById(R.id.tvEnlarge);
        parentLayout = findViewById(R.id.relParentLayout);
        mainImageView = findViewById(R.id.tvImageView);
        stickerView = findViewById(R.id.sticker_view);
        processLoader = findViewById(R.id.processLoader);
        scrollView = findViewById(R.id.scrollView);
        coverLayout = findViewById(R.id.layoutCover);

        // The loader starts GONE; the static helpers later switch it between VISIBLE and
        // INVISIBLE.
        processLoader.setVisibility(View.GONE);

        // Needs stickerView, which is found just above.
        setupStickerIcons();


        transparentBackground = findViewById(R.id.ivTransparentBackground);
        resetAllText = findViewById(R.id.tvResetAll);
        downloadButton = findViewById(R.id.ivDownload);

        adViewContainer = findViewById(R.id.ad_view_container);

        // Must run before highlightTab and setupClickListeners, which use these views.
        bindMenuViews();

        // Blend is the starting tab, matching the blendFragment added below.
        highlightTab(2);

        artisticLoader = findViewById(R.id.processLoaderArtistic);
        processingText = findViewById(R.id.processingText);
        loadingLayout = findViewById(R.id.relativeLoadingLayout);
        premiumLayout = findViewById(R.id.premium_relativeLayout);
        // The teaser starts hidden until a pro choice shows it.
        premiumLayout.setVisibility(View.GONE);


        includedLayout = findViewById(R.id.includedLayout);
        // INVISIBLE until showPendingAd fills it.
        includedLayout.setVisibility(View.INVISIBLE);

        shareAdView = findViewById(R.id.ad_view_share);

        nativeBannerContainer = findViewById(R.id.native_banner_ad_container);
        nativeAdContainer = findViewById(R.id.native_ad_container);


        // The banner view is created in code and added to its container, but only loadBannerAd
        // gives it a size and a request.
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.BannerId));
        adViewContainer.addView(bannerAdView);

        // blendFragment is kept in a field so the blend button shows this same instance again
        // instead of a new one.
        blendFragment = new FilterFragment2();
        // The fragment receives this activity directly through its field.
        blendFragment.activity = this;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fraggmentContainer, blendFragment);
        // commit only schedules the change, so the fragment is attached after this method's
        // current work.
        transaction.commit();

        // When PhotoHelper.adLoaded is false the banner is requested. When it is true the banner
        // is not loaded and premiumFragment is hidden.
        if (!PhotoHelper.adLoaded) {
            loadBannerAd();
        } else {
            premiumFragment.setVisibility(View.GONE);
        }

        // Runs after the lookups because it fills transparentBackground and mainImageView and may
        // open the dialog.
        loadImage();

        // Runs last because the handlers refer to views and fragments set up above.
        setupClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("ActivityStatistics","On Destroy is called");
    }

    @Override
    public void onPause() {
        Log.e("ActivityStatistics","On Pause is called");
        super.onPause();
    }

    @Override
    public void onRestart() {
        Log.e("ActivityStatistics","On restart is called");
        super.onRestart();
        // If the shared bitmaps were lost while the screen was stopped, the cancel handler clears
        // the rest and returns to the gallery.
        if (!hasValidBitmap()) {
            cancelButton.performClick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same check runs on every resume, including the first after onCreate, so a failed
        // load also reaches the cancel path.
        if (!hasValidBitmap()) {
            cancelButton.performClick();
        }
    }

    /**
     * Sets the close, scale and flip handles on stickerView. Each handle is built with a drawable
     * and the corner it sits at, and each is given its own handler object.
     */
    public void setupStickerIcons(){

        // Three handle drawables, one for each sticker handle.
        Drawable closeDrawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp);

        Drawable scaleDrawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp);

        Drawable flipDrawable = ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp);

        BitmapStickerIcon cancelIcon = new BitmapStickerIcon(closeDrawable, BitmapStickerIcon.LEFT_TOP);
        cancelIcon.setIconEvent(new StickerActionEvent());

        BitmapStickerIcon scaleIcon = new BitmapStickerIcon(scaleDrawable, BitmapStickerIcon.RIGHT_BOTTOM);
        scaleIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(flipDrawable, BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        // Replaces the view's icon list with exactly these three handles.
        stickerView.setIcons(Arrays.asList(cancelIcon, scaleIcon, flipIcon));
        stickerView.setLocked(false);
        // Constrained keeps stickers inside the view's bounds while they are moved.
        stickerView.setConstrained(true);
    }


    /**
     * True only when the original, the overlay and the current result all exist and the original
     * has not been recycled. onResume and onRestart use it to detect lost state.
     */
    public boolean hasValidBitmap() {

        return (PhotoHelper.styleRegistry.bitmap != null
                && PhotoHelper.overlayRegistry.bitmap != null
                && PhotoHelper.filterRegistry.getBitmap() != null
                && !PhotoHelper.styleRegistry.bitmap.isRecycled());
    }

    /**
     * Destroys whichever of the two shown native ads exist, then hides the native ad container.
     */
    public void releaseAds() {

        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (shownNativeAd!= null) {
            shownNativeAd.destroy();
        }
        nativeAdContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Captures stickerView as it is drawn now into a new bitmap of mainImageView's size. That
     * bitmap then becomes the current result, the overlay and the displayed image.
     */
    public final void applyStickers() {
        // mainImageView must be laid out, because createBitmap throws for a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(mainImageView.getWidth(), mainImageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing stickerView copies whatever it currently renders into the bitmap: the photo view
        // inside it and the stickers over it. resizeStickerView fits both to the photo's area.
        stickerView.draw(canvas);
        // Both registries get the same baked bitmap, so later tabs start from the image with the
        // stickers on it.
        PhotoHelper.overlayRegistry.setBitmap(bitmap);

        PhotoHelper.filterRegistry.bitmap = bitmap;

        Log.e("WidthStats", "Scaled Bitmap Width "+bitmap.getWidth()+" Height "+bitmap.getHeight());


        // Showing the baked bitmap keeps the screen in step with the registries once the stickers
        // are removed.
        mainImageView.setImageBitmap(bitmap);
    }

    /**
     * Requests an anchored adaptive banner whose width is the screen width in density-independent
     * pixels.
     */
    public void loadBannerAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = builder.build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp: a 1080-pixel screen at density 2.75 gives 392.7, truncated to
        // 392.
        int adWidth = (int) (widthPixels / density);
        // The ads library picks the height for the current orientation and this width.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAdView.setAdSize(adSize);
        bannerAdView.loadAd(adRequest);

        // The listener is attached after loadAd has been called.
        bannerAdView.setAdListener(new AdListenerImpl(EditActivity.this));
    }

    /**
     * INVISIBLE keeps the layout space of all three views.
     */
    public void hideLoading() {
        loadingLayout.setVisibility(View.INVISIBLE);
        artisticLoader.setVisibility(View.INVISIBLE);
        processingText.setVisibility(View.INVISIBLE);
    }

    /**
     * Looks up the ten buttons, then the ten icons, then the ten labels.
     */
    public void bindMenuViews() {
        artisticButton = findViewById(R.id.Btnartistic);
        blendButton = findViewById(R.id.Btnblend);
        filterButton = findViewById(R.id.Btnfilter);
        adjustButton = findViewById(R.id.Btnadjust);
        overlayButton = findViewById(R.id.Btnoverlay);
        leaksButton = findViewById(R.id.Btnleaks);
        rainButton = findViewById(R.id.Btnrain);
        snowButton = findViewById(R.id.Btnsnow);
        shimmerButton = findViewById(R.id.Btnshimmer);
        stickerButton = findViewById(R.id.Btnsticker);


        artisticIcon = findViewById(R.id.BtnartisticImage);
        blendIcon = findViewById(R.id.BtnblendImage);
        filterIcon = findViewById(R.id.BtnfilterImage);
        adjustIcon = findViewById(R.id.BtnadjustImage);
        overlayIcon = findViewById(R.id.BtnoverlayImage);
        leaksIcon = findViewById(R.id.BtnleaksImage);
        rainIcon = findViewById(R.id.BtnrainImage);
        snowIcon = findViewById(R.id.BtnsnowImage);
        shimmerIcon = findViewById(R.id.BtnshimmerImage);
        stickerIcon = findViewById(R.id.BtnstickerImage);


        artisticText = findViewById(R.id.BtnartisticText);
        blendText = findViewById(R.id.BtnblendText);
        filterText = findViewById(R.id.BtnfilterText);
        adjustText = findViewById(R.id.BtnadjustText);
        overlayText = findViewById(R.id.BtnoverlayText);
        leaksText = findViewById(R.id.BtnleaksText);
        rainText = findViewById(R.id.BtnrainText);
        snowText = findViewById(R.id.BtnsnowText);
        shimmerTextView = findViewById(R.id.BtnshimmerText);
        stickerTextView = findViewById(R.id.BtnstickerText);

    }

    /**
     * Wires every control. Most tool tabs follow the overlay pattern and differ in fragment, tab
     * number, scrolling, whether stickers are committed and whether effectApplied is set.
     */
    public void setupClickListeners(){

        // The teaser opens SplashActivityUpdated, as premiumFragment does.
        premiumLayout.setOnClickListener(v -> {
            Intent intent = new Intent(EditActivity.this, SplashActivityUpdated.class);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        });

        // Common tab pattern: refuse while ads are not ready, commit any pending edit, switch
        // fragments, then give overlayRegistry and filterRegistry the blend result if there is one
        // (clearing it), or else overlayRegistry the current filter result.
        overlayButton.setOnClickListener(v -> {
            // While PhotoHelper.idle is false, the tab only shows a toast and changes nothing.
            if(!PhotoHelper.idle){
                Toast.makeText(EditActivity.this, "Please wait", Toast.LENGTH_SHORT).show();
            }
            else {
                // A pending pro result is accepted here: any blend result is dropped,
                // overlayRegistry's bitmap becomes the current result and the screen, and the
                // teaser closes.
                if (hasPendingEdit){
                    if(PhotoHelper.blendRegistry.hasBitmap()){
                        PhotoHelper.blendRegistry.bitmap = null;
                    }
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.overlayRegistry.bitmap;
                    mainImageView.setImageBitmap(PhotoHelper.overlayRegistry.bitmap);
                    hidePremiumTeaser();
                    hasPendingEdit = false;
                }
                PhotoHelper.logScreenEvent("overlay");
                // Stickers are baked and removed before the new fragment is created.
                commitStickers();
                highlightTab(3);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The overlay fragment receives this activity through its editActivity field.
                FilterPresenter overlayFragment = new FilterPresenter();
                overlayFragment.editActivity = EditActivity.this;
                transaction.replace(R.id.fraggmentContainer, overlayFragment);
                transaction.commit();
                // commit has only scheduled the fragment change, so these assignments finish
                // before the new fragment is attached.
                if(PhotoHelper.blendRegistry.hasBitmap()){
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.blendRegistry.getBitmap());
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.blendRegistry.getBitmap();
                    PhotoHelper.blendRegistry.bitmap = null;
                }
                else {
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.filterRegistry.getBitmap());
                }

                // Set only on this success path, never when the tab refuses.
                effectApplied = true;
            }

        });


        rainButton.setOnClickListener(v -> {

            // Same idle guard and pending-result steps as the overlay tab.
            if(!PhotoHelper.idle){
                Toast.makeText(EditActivity.this, "Please wait", Toast.LENGTH_SHORT).show();
            }
            else {
                if (hasPendingEdit){
                    if(PhotoHelper.blendRegistry.hasBitmap()){
                        PhotoHelper.blendRegistry.bitmap = null;
                    }
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.overlayRegistry.bitmap;
                    mainImageView.setImageBitmap(PhotoHelper.overlayRegistry.bitmap);
                    hidePremiumTeaser();
                    hasPendingEdit = false;
                }
                // Scrolls the tab strip fully to the right.
                scrollView.fullScroll(View.FOCUS_RIGHT);
                PhotoHelper.logScreenEvent("rain");
                commitStickers();
                highlightTab(5);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The rain tab uses FilterEditor, which receives this activity through its
                // activity field.
                FilterEditor rainFragment = new FilterEditor();
                rainFragment.activity = EditActivity.this;
                transaction.replace(R.id.fraggmentContainer, rainFragment);
                transaction.commit();
                if(PhotoHelper.blendRegistry.hasBitmap()){
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.blendRegistry.getBitmap());
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.blendRegistry.getBitmap();
                    PhotoHelper.blendRegistry.bitmap = null;
                }
                else {
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.filterRegistry.getBitmap());
                }
                effectApplied = true;
            }


        });
        snowButton.setOnClickListener(v -> {
            if(!PhotoHelper.idle) {
                Toast.makeText(EditActivity.this, "Please wait", Toast.LENGTH_SHORT).show();
            }
            else {
                if (hasPendingEdit){
                    if(PhotoHelper.blendRegistry.hasBitmap()){
                        PhotoHelper.blendRegistry.bitmap = null;
                    }
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.overlayRegistry.bitmap;
                    mainImageView.setImageBitmap(PhotoHelper.overlayRegistry.bitmap);
                    hidePremiumTeaser();
                    hasPendingEdit = false;
                }
                 // Same scroll to the right end as the rain tab.
                 scrollView.fullScroll(View.FOCUS_RIGHT);
                 PhotoHelper.logScreenEvent("snow");
                 commitStickers();
                highlightTab(6);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The snow tab uses FilterListener.
                FilterListener snowFragment = new FilterListener();
                snowFragment.activity = EditActivity.this;
                transaction.replace(R.id.fraggmentContainer, snowFragment);
                transaction.commit();
                if(PhotoHelper.blendRegistry.hasBitmap()){
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.blendRegistry.getBitmap());
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.blendRegistry.getBitmap();
                    PhotoHelper.blendRegistry.bitmap = null;
                }
                else {
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.filterRegistry.getBitmap());
                }
                effectApplied = true;
            }


        });
        // Enters sticker mode. There is no commitStickers call here, so stickers placed earlier
        // stay on the view until a committing tab or save bakes them.
        stickerButton.setOnClickListener(v -> {

            if(!PhotoHelper.idle){
                Toast.makeText(EditActivity.this, "Please wait", Toast.LENGTH_SHORT).show();
            }
            else {
                if (hasPendingEdit){
                    if(PhotoHelper.blendRegistry.hasBitmap()){
                        PhotoHelper.blendRegistry.bitmap = null;
                    }
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.overlayRegistry.bitmap;
                    mainImageView.setImageBitmap(PhotoHelper.overlayRegistry.bitmap);
                    hidePremiumTeaser();
                    hasPendingEdit = false;
                }
                PhotoHelper.logScreenEvent("sticker");

                // Set before the resize and fragment switch, so a later commit knows to bake.
                stickerMode = true;
                // Fits stickerView to the photo's drawn area once layout has run.
                resizeStickerView();
                highlightTab(8);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                StickerFragment stickerFragment = new StickerFragment();
                stickerFragment.activity = EditActivity.this;
                transaction.replace(R.id.fraggmentContainer, stickerFragment);
                transaction.commit();
                if(PhotoHelper.blendRegistry.hasBitmap()){
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.blendRegistry.getBitmap());
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.blendRegistry.getBitmap();
                    PhotoHelper.blendRegistry.bitmap = null;
                }
                else {
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.filterRegistry.getBitmap());
                }
                effectApplied = true;

            }

        });
        leaksButton.setOnClickListener(v -> {
            if(!PhotoHelper.idle){
                Toast.makeText(EditActivity.this, "Please wait", Toast.LENGTH_SHORT).show();
            }
            else {
                if (hasPendingEdit){
                    if(PhotoHelper.blendRegistry.hasBitmap()){
                        PhotoHelper.blendRegistry.bitmap = null;
                    }
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.overlayRegistry.bitmap;
                    mainImageView.setImageBitmap(PhotoHelper.overlayRegistry.bitmap);
                    hidePremiumTeaser();
                    hasPendingEdit = false;
                }
                // Logged as glitch. This handler calls no commitStickers, so stickerView and
                // stickerMode stay as they are until a later tab or save.
                PhotoHelper.logScreenEvent("glitch");
                highlightTab(4);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The leaks tab uses GlitchFragment.
                GlitchFragment glitchFragment = new GlitchFragment();
                glitchFragment.activity = EditActivity.this;
                transaction.replace(R.id.fraggmentContainer, glitchFragment);
                transaction.commit();
                if(PhotoHelper.blendRegistry.hasBitmap()){
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.blendRegistry.getBitmap());
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.blendRegistry.getBitmap();
                    PhotoHelper.blendRegistry.bitmap = null;
                }
                else {
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.filterRegistry.getBitmap());
                }
                effectApplied = true;
            }


        });
        shimmerButton.setOnClickListener(v -> {

            if(!PhotoHelper.idle){
                Toast.makeText(EditActivity.this, "Please wait", Toast.LENGTH_SHORT).show();
            }
            else {
                   if (hasPendingEdit){
                    if(PhotoHelper.blendRegistry.hasBitmap()){
                        PhotoHelper.blendRegistry.bitmap = null;
                    }
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.overlayRegistry.bitmap;
                    mainImageView.setImageBitmap(PhotoHelper.overlayRegistry.bitmap);
                    hidePremiumTeaser();
                    hasPendingEdit = false;
                }

                PhotoHelper.logScreenEvent("shimmer");
                // Commits stickers before switching, like most tabs.
                commitStickers();
                highlightTab(7);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                ShimmerFragment shimmerFragment = new ShimmerFragment();
                shimmerFragment.activity = EditActivity.this;
                transaction.replace(R.id.fraggmentContainer, shimmerFragment);
                transaction.commit();
                if(PhotoHelper.blendRegistry.hasBitmap()){
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.blendRegistry.getBitmap());
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.blendRegistry.getBitmap();
                    PhotoHelper.blendRegistry.bitmap = null;
                }

                else {
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.filterRegistry.getBitmap());
                }

                effectApplied = true;
            }

        });
        blendButton.setOnClickListener(v -> {
            if(!PhotoHelper.idle){
                Toast.makeText(EditActivity.this, "Please wait", Toast.LENGTH_SHORT).show();
            }
            else {
                if (hasPendingEdit){
                    if(PhotoHelper.blendRegistry.hasBitmap()){
                        PhotoHelper.blendRegistry.bitmap = null;
                    }
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.overlayRegistry.bitmap;
                    mainImageView.setImageBitmap(PhotoHelper.overlayRegistry.bitmap);
                    hidePremiumTeaser();
                    hasPendingEdit = false;
                }
                PhotoHelper.logScreenEvent("blend");
                // highlightTab(1) is overwritten by highlightTab(2) a few lines down, because each
                // call recolors all ten tabs, so the blend tab ends up selected.
                highlightTab(1);

                commitStickers();
                highlightTab(2);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Shows the fragment created in onCreate again rather than a new one.
                transaction.replace(R.id.fraggmentContainer, blendFragment);
                transaction.commit();

                // A waiting blend result moves into overlayRegistry and filterRegistry as in the
                // other tabs; effectApplied is not set here.
                if(PhotoHelper.blendRegistry.hasBitmap()){
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.blendRegistry.getBitmap());
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.blendRegistry.getBitmap();
                    PhotoHelper.blendRegistry.bitmap = null;
                }

                else {
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.filterRegistry.getBitmap());
                }
            }

        });
        artisticButton.setOnClickListener(v -> {
            if(!PhotoHelper.idle){
                Toast.makeText(EditActivity.this, "Please wait", Toast.LENGTH_SHORT).show();
            }
            else {
                if (hasPendingEdit){
                    if(PhotoHelper.blendRegistry.hasBitmap()){
                        PhotoHelper.blendRegistry.bitmap = null;
                    }
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.overlayRegistry.bitmap;
                    mainImageView.setImageBitmap(PhotoHelper.overlayRegistry.bitmap);
                    hidePremiumTeaser();
                    hasPendingEdit = false;
                }
                PhotoHelper.logScreenEvent("artistic");
                // The artistic tab selects tab 1.
                highlightTab(1);
                commitStickers();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // FilterFragment receives this activity through its activity field; effectApplied
                // is not set on this path.
                FilterFragment artisticFragment = new FilterFragment();
                artisticFragment.activity = EditActivity.this;
                transaction.replace(R.id.fraggmentContainer, artisticFragment);
                transaction.commit();
                if(PhotoHelper.blendRegistry.hasBitmap()){
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.blendRegistry.getBitmap());
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.blendRegistry.getBitmap();
                    PhotoHelper.blendRegistry.bitmap = null;
                }

                else {
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.filterRegistry.getBitmap());
                }
            }

        });


        filterButton.setOnClickListener(v -> {
            if(!PhotoHelper.idle){
                Toast.makeText(EditActivity.this, "Please wait", Toast.LENGTH_SHORT).show();
            }
            else {
                if (hasPendingEdit) {
                    if (PhotoHelper.blendRegistry.hasBitmap()) {
                        PhotoHelper.blendRegistry.bitmap = null;
                    }
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.overlayRegistry.bitmap;
                    mainImageView.setImageBitmap(PhotoHelper.overlayRegistry.bitmap);
                    hidePremiumTeaser();
                    hasPendingEdit = false;
                }
                PhotoHelper.logScreenEvent("filter");
                // The filter tab selects tab 9 and uses FilterFragment3.
                highlightTab(9);
                commitStickers();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                FilterFragment3 filterFragment = new FilterFragment3();
                filterFragment.activity = EditActivity.this;
                transaction.replace(R.id.fraggmentContainer, filterFragment);
                transaction.commit();
                if(PhotoHelper.blendRegistry.hasBitmap()){
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.blendRegistry.getBitmap());
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.blendRegistry.getBitmap();
                    PhotoHelper.blendRegistry.bitmap = null;
                }
                else {
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.filterRegistry.getBitmap());
                }
                effectApplied = true;
            }
        });



        adjustButton.setOnClickListener(v -> {
            if(!PhotoHelper.idle){
                Toast.makeText(EditActivity.this, "Please wait", Toast.LENGTH_SHORT).show();
            }
            else {
                if (hasPendingEdit){
                    if(PhotoHelper.blendRegistry.hasBitmap()){
                        PhotoHelper.blendRegistry.bitmap = null;
                    }
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.overlayRegistry.bitmap;
                    mainImageView.setImageBitmap(PhotoHelper.overlayRegistry.bitmap);
                    hidePremiumTeaser();
                    hasPendingEdit = false;
                }
                PhotoHelper.logScreenEvent("adjust");
                highlightTab(10);
                commitStickers();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // AdjustmentFragment is created without an activity reference being set here.
                transaction.replace(R.id.fraggmentContainer, new AdjustmentFragment());
                transaction.commit();

                if(PhotoHelper.blendRegistry.hasBitmap()){
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.blendRegistry.getBitmap());
                    PhotoHelper.filterRegistry.bitmap = PhotoHelper.blendRegistry.getBitmap();
                    PhotoHelper.blendRegistry.bitmap = null;
                }
                else {
                    PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.filterRegistry.getBitmap());
                }

                effectApplied = true;
            }

        });

        // Press and hold to compare: the original shows while the finger is down, and the current
        // result comes back on release.
        beforeAfterButton.setOnTouchListener((view, event) -> {
            int action = event.getAction();
            switch (action) {
                // Returning true for DOWN keeps this listener receiving the rest of the gesture,
                // including UP.
                case MotionEvent.ACTION_DOWN:
                    mainImageView.setImageBitmap(PhotoHelper.styleRegistry.bitmap);
                    break;
                case MotionEvent.ACTION_UP:
                    // A waiting blend result counts as the current image, matching what a tab
                    // switch would commit.
                    if(PhotoHelper.blendRegistry.hasBitmap()){
                        mainImageView.setImageBitmap(PhotoHelper.blendRegistry.getBitmap());
                    }
                    else {
                        mainImageView.setImageBitmap(PhotoHelper.filterRegistry.getBitmap());
                    }
                    break;
                // Any other action, such as MOVE or CANCEL, returns false and leaves the image as
                // it is.
                default:
                    return false;

            }
            return true;
        });

        // Points filter and overlay back at the loaded photo and drops the blend result and any
        // pending pro result, as a free pick does. stickerMode is left unchanged.
        resetAllText.setOnClickListener(v -> {
            // The blend result is dropped before the pending pro state is cleared.
            resetRequested = true;
            PhotoHelper.blendRegistry.bitmap = null;
            onFreeFilterSelected();
            // filterRegistry shares the original bitmap again, so the next edit starts from the
            // photo as loaded.
            PhotoHelper.filterRegistry.bitmap = PhotoHelper.styleRegistry.bitmap;
            PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.styleRegistry.bitmap);
            mainImageView.setImageBitmap(PhotoHelper.filterRegistry.getBitmap());

        });

        // Leaves the editor: clears every registry, recycles the original and opens the gallery.
        // Unlike back it ignores gifView and allows a missing original, which is why onResume and
        // onRestart use it after hasValidBitmap fails.
        cancelButton.setOnClickListener(v -> {
            PhotoHelper.blendRegistry.bitmap=null;
            PhotoHelper.overlayRegistry.bitmap = null;
            // Guarded because this path also runs when the original is already gone.
            if (PhotoHelper.styleRegistry.bitmap != null) {
                PhotoHelper.styleRegistry.bitmap.recycle();
                PhotoHelper.styleRegistry.bitmap = null;
            }
            PhotoHelper.filterRegistry.bitmap = null;
            hasPendingEdit = false;
            // Resets the pro unlock and the idle flag so the next editing session starts from
            // these defaults.
            PhotoHelper.proUnlocked = false;
            PhotoHelper.idle = true;

            Intent intent = new Intent(EditActivity.this, GalleryActivity.class);
            startActivity(intent);
            finish();
        });

        downloadButton.setOnClickListener(v -> {
            if(!PhotoHelper.idle){
                Toast.makeText(EditActivity.this, "Please wait", Toast.LENGTH_SHORT).show();
            }
            else {
                // A pending pro result blocks saving; the teaser shakes instead.
                if (hasPendingEdit){
                    shakePremiumLayout();
                }

                else {
                    PhotoHelper.logScreenEvent("save");
                    // While gifView is visible, save only shows a wait toast.
                    if (gifView.getVisibility() == View.VISIBLE) {
                        Toast.makeText(getApplicationContext(), "Please wait", Toast.LENGTH_SHORT).show();
                    } else {
                        // Same sticker-baking order as commitStickers, which also clears
                        // stickerMode, so a later tab switch does not bake the emptied view again.
                        stickerView.setLocked(true);
                        if (stickerMode) {
                            applyStickers();
                        }
                        stickerView.removeAllStickers();
                        stickerView.setLocked(false);
                        stickerMode = false;


                        // The share screen saves overlayRegistry: the mix on screen when there
                        // is one, else the current result.
                        if (PhotoHelper.blendRegistry.hasBitmap()) {
                            PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.blendRegistry.getBitmap());
                        } else if (PhotoHelper.filterRegistry.getBitmap() != null) {
                            PhotoHelper.overlayRegistry.setBitmap(PhotoHelper.filterRegistry.getBitmap());
                        }

                        // Without PhotoHelper.adLoaded, the save goes through AdRefresher with the
                        // target "save". With it, the share screen opens directly.
                        if (!PhotoHelper.adLoaded) {
                            AdRefresher.showAdWithTarget(EditActivity.this, "save", "", -1, true);
                        }

                        else {
                            Intent intent = new Intent(EditActivity.this, ShareActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }

        });


        enlargeButton.setOnClickListener(v -> {
            // Switches parentLayout's weight in its LinearLayout parent between 1.0 and 0.65.
            // Height 0 lets the weight alone set the height.
            if(isEnlarged){
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        0);
                layoutParams.weight = 1.0f;
                layoutParams.gravity = Gravity.CENTER;
                parentLayout.setLayoutParams(layoutParams);
                isEnlarged = false;
            }
            else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        0);
                // Example: next to a single sibling of weight 1, its share of the space goes from
                // 1/2 to 0.65/1.65, about 39 percent.
                layoutParams.weight = 0.65f;
                layoutParams.gravity = Gravity.CENTER;
                parentLayout.setLayoutParams(layoutParams);
                isEnlarged = true;
            }
        });

        // Starts PhotoHelper's pulse animation on the premium icon once the handlers are in place.
        PhotoHelper.startPulseAnimation(this, premiumIcon);


        // Logs a pro event and opens SplashActivityUpdated.
        premiumFragment.setOnClickListener(v -> {
            PhotoHelper.logScreenEvent("pro");
            Intent intent = new Intent(EditActivity.this, SplashActivityUpdated.class);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        });

    }



}
