/*
 * Reacts to events of one interstitial ad, and only dismissal does anything. On dismissal it frees
 * the ad's slot in PhotoHelper's shared lists and then hands control to
 * AdRefresher.navigateAfterAd. The other callbacks are empty.
 */
package app.core;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialListener implements InterstitialAdListener {
    /**
     * Must be a valid position in PhotoHelper.interstitialLoaded and PhotoHelper.interstitialAds.
     */
    public final int adIndex;
    /**
     * Passed to AdRefresher.navigateAfterAd once the ad is dismissed.
     */
    public final Activity activity;
    
    public InterstitialListener(int index, Activity act) {
        this.adIndex = index;
        this.activity = act;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Marks the slot as not loaded and drops the stored ad, so that index can be filled again.
        PhotoHelper.interstitialLoaded.set(this.adIndex, false);
        PhotoHelper.interstitialAds.set(this.adIndex, null);
        
        AdRefresher.navigateAfterAd(true, this.activity);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
}
