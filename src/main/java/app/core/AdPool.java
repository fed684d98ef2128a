/*
 * Keeps a pool of preloaded native, native banner and interstitial ads in PhotoHelper's shared
 * lists, with one ad object and one ready flag per slot. Each load method requests ads for slots 0
 * up to the count given. When an ad loads, its listener stores it and raises its flag; an error
 * leaves the slot as it was. The find methods return the first ready slot or -1, and start a fresh
 * load round when nothing is ready. A caller that gets -1 therefore has to try again later.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.prinolix.ai.cartoonface.R;

public class AdPool {

    /**
     * Hands out the first ready native slot and clears its flag, so the same ad is not given out
     * twice. Example: flags [false, true] return 1 and leave [false, false]; the next call returns
     * -1 and requests two new loads.
     */
    public static int findFreeNativeAd(Context context) {
        int freeAd = -1;
        for (int i = 0; i < PhotoHelper.nativeAdListLoaded.size(); i++) {
            if (PhotoHelper.nativeAdListLoaded.get(i)) {
                freeAd = i;
                PhotoHelper.nativeAdListLoaded.set(i, false);
                break;
            }
        }
        if (freeAd == -1) {
            // The -1 is returned without waiting for these loads, which refill slots 0 and 1 only
            // when their callbacks arrive.
            loadNativeAds(context, 2);
        }
        return freeAd;
    }

    /**
     * Returns the first ready interstitial slot, or -1. The flag is not cleared here, so repeated
     * calls return the same slot. When loadMore is true and nothing is ready, six loads are
     * requested.
     */
    public static int findFreeInterstitialAd(Context context, boolean loadMore) {
        int freeAd = -1;
        for (int i = 0; i < PhotoHelper.interstitialLoaded.size(); i++) {
            if (PhotoHelper.interstitialLoaded.get(i)) {
                freeAd = i;
                break;
            }
        }
        if (loadMore && freeAd == -1) {
            loadInterstitialAds(context, 6);
        }
        return freeAd;
    }

    /**
     * Starts loadLimit banner loads aimed at slots 0 through loadLimit-1. Nothing is stored until
     * a load completes, and each new round overwrites those same slots.
     */
    public static void loadNativeBannerAds(Context context, int loadLimit) {
        for (int i = 0; i < loadLimit; i++) {
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, context.getString(R.string.FanBannerNativeID));
            // Copied into a final local so the listener keeps the slot its own request belongs to,
            // not the loop counter.
            final int position = i;
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // Uses set on an existing index, so the shared banner lists must already hold
                    // at least loadLimit entries.
                    PhotoHelper.nativeBannerAds.set(position, nativeBannerAd);
                    PhotoHelper.nativeBannerLoaded.set(position, true);
                    Log.e("FanBanner", "Ad Loaded" + position);

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            nativeBannerAd.loadAd();
        }
    }

    /**
     * Same hand-out rule as native ads: the chosen flag is cleared. With loadMore and
     * nothing ready, four banners are requested.
     */
    public static int findFreeNativeBannerAd(Context context, boolean loadMore) {
        int freeAd = -1;
        for (int i = 0; i < PhotoHelper.nativeBannerLoaded.size(); i++) {
            if (PhotoHelper.nativeBannerLoaded.get(i)) {
                freeAd = i;
                PhotoHelper.nativeBannerLoaded.set(i, false);
                break;
            }
        }
        if (loadMore && freeAd == -1) {
            loadNativeBannerAds(context, 4);
        }
        return freeAd;
    }


    /**
     * Requests numberOfAds interstitials for slots 0 through numberOfAds-1, following the same
     * rules as the banner loader. The flag is raised only in onAdLoaded, so a failed request
     * leaves the slot's earlier ad and flag in place.
     */
    public static void loadInterstitialAds(Context context, int numberOfAds) {
        for (int i = 0; i < numberOfAds; i++) {
            final InterstitialAd interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.FANInterstitialID));
            final int position = i;

            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onLoggingImpression(Ad ad) {


                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    PhotoHelper.interstitialAds.set(position, interstitialAd);
                    PhotoHelper.interstitialLoaded.set(position, true);
                    Log.e("FANIntStats", "Ad Loaded " + position);

                    // Logs the slot's flag, then either whether the stored ad reports itself
                    // loaded or that the slot holds null.
                    System.out.println("CustomStats Position : " + position + " Boolean value " + PhotoHelper.interstitialLoaded.get(position) + "   Ad available " + (PhotoHelper.interstitialAds.get(position) != null ? " Loaded : " + PhotoHelper.interstitialAds.get(position).isAdLoaded() : " Null : " + PhotoHelper.interstitialAds.get(position)));

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

            });
            interstitialAd.loadAd();
        }
    }

    /*This function is used to load native ads */
    public static void loadNativeAds(Context context, int numberOfAds) {
        // Fills slots 0 through numberOfAds-1 as loads complete. Failures are only logged and
        // leave their slots unchanged.
        for (int i = 0; i < numberOfAds; i++) {
            final NativeAd nativeAd = new NativeAd(context, context.getString(R.string.FANNativeID));
            final int position = i;
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets
                    Log.e("FANStats", "Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.e("FANStats", "Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    Log.e("NativeStats", "Ad Loaded " + position);
                    PhotoHelper.nativeAdList.set(position, nativeAd);
                    PhotoHelper.nativeAdListLoaded.set(position, true);


                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    Log.d("FANStats", "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                    Log.d("FANStats", "Native ad impression logged!");
                }
            });

            // Request an ad
            nativeAd.loadAd();
        }
    }
}
