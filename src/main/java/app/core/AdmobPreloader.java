package app.core;

import android.content.Context;

import com.prinolix.ai.cartoonface.R;

/**
 * Requests Google interstitials into PhotoHelper.adSlots.
 */
public class AdmobPreloader {

    /**
     * Requests numberOfAds interstitials into slots 0 to numberOfAds-1; a slot is filled and
     * marked loaded only when its ad loads.
     */
    public static void preload(Context context, int numberOfAds) {
        for (int i = 0; i < numberOfAds; i++) {
            final int position = i;
            final AdWrapper interstitial = new AdWrapper();
            interstitial.setCallback(new AdCallback() {
                @Override
                public void onAdLoaded() {
                    PhotoHelper.adSlots.set(position, interstitial);
                    PhotoHelper.adSlotLoaded.set(position, true);
                }
            });
            interstitial.loadAd(context, context.getString(R.string.InterstitialAdId));
        }
    }
}
