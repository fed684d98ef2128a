// Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView), not served: it
// holds what it is given, and a request fails as it would offline, so no banner ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.AdCallback;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private AdCallback adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdCallback adListener) {
        this.adListener = adListener;
    }

    /**
     * The answer comes later on the main thread, as from the network, so a listener set
     * after this call still hears of the failure.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }
}
