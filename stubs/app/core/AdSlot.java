// Stand-in for Google Mobile Ads' ad object (app.core name AdSlot), not served: a loaded ad that
// reports its life to the callback set on it; offline none is ever loaded. Showing a full-screen
// ad has no screen to draw on here, so it closes at once and tells the callback.
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdSlot extends UnifiedNativeAd {

    public AdCallback callback;
    public final Interstitial ad = new Interstitial();

    /** Told when an ad's initialisation gives its result. */
    public interface InitializerCallback {
        void onResult(AdSlot tag);
    }

    /** The full-screen ad itself. */
    public final class Interstitial {
        public void show() {
            if (callback != null) {
                callback.onAdClosed();
            }
        }
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /**
     * Requests the ad for the ad unit. The answer comes later on the main thread, as from the
     * network: offline, a failure.
     */
    public void loadAd(Context context, String adUnitId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }
}
