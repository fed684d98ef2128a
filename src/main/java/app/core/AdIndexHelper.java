package app.core;

import android.content.Context;

import com.prinolix.ai.cartoonface.R;

/**
 * Hands out Google native ads from PhotoHelper.nativeAdWrappers.
 */
public class AdIndexHelper {

    /**
     * Returns the first slot whose ready flag is set, or -1. The caller empties the slot after
     * using it. When loadMore is true and nothing is ready, two more ads are requested.
     */
    public static int pickIndex(Context context, boolean loadMore) {
        for (int i = 0; i < PhotoHelper.nativeWrapperLoaded.size(); i++) {
            if (PhotoHelper.nativeWrapperLoaded.get(i) && PhotoHelper.nativeAdWrappers.get(i) != null) {
                return i;
            }
        }
        if (loadMore) {
            preloadAdmobNativeAds(context, 2);
        }
        return -1;
    }

    /**
     * Requests numberOfAds native ads into slots 0 to numberOfAds-1; a slot is filled and marked
     * ready only when its ad loads.
     */
    public static void preloadAdmobNativeAds(Context context, int numberOfAds) {
        for (int i = 0; i < numberOfAds; i++) {
            final int position = i;
            final NativeAdWithIcon nativeAd = new NativeAdWithIcon();
            nativeAd.setCallback(new AdCallback() {
                @Override
                public void onAdLoaded() {
                    PhotoHelper.nativeAdWrappers.set(position, nativeAd);
                    PhotoHelper.nativeWrapperLoaded.set(position, true);
                }
            });
            nativeAd.loadAd(context, context.getString(R.string.NativeAdId));
        }
    }
}
