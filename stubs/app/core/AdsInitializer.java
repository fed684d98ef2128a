// Stand-in for Google Mobile Ads' SDK initializer (MobileAds, app.core name AdsInitializer), not
// served: offline, so initialization completes with no ad network ready.
package app.core;

import android.content.Context;
import android.util.Log;

public final class AdsInitializer {

    /** OnInitializationCompleteListener. */
    public interface Listener {
        void onInitializationComplete(boolean ready);
    }

    private static final AdsInitializer INSTANCE = new AdsInitializer();

    private AdsInitializer() {
    }

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appId, Listener listener) {
        Log.i("MobileAds", "Initialized offline for " + appId + "; no ads will load");
        if (listener != null) {
            listener.onInitializationComplete(false);
        }
    }
}
