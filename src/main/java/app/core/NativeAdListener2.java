/*
 * Holds one gallery ad cell's layout and native ad, so the load callback can fill that layout.
 * Only onAdLoaded acts; the other callbacks are empty.
 */
package app.core;

import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/**
 * Binds a gallery ad cell once the ad requested for it loads.
 */
public class NativeAdListener2 implements NativeAdListener {

    public final GalleryAdapter adapter;
    public final LinearLayout adLayout;
    public final NativeAd nativeAd;

    public NativeAdListener2(GalleryAdapter adapter, LinearLayout adLayout, NativeAd nativeAd) {
        this.adapter = adapter;
        this.adLayout = adLayout;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Binds the ad held in the field, not the Ad passed in, into the layout given at
        // construction.
        GalleryAdapter.bindAdView(adLayout, nativeAd);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    /**
     * After an error the cell is left as it was.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
