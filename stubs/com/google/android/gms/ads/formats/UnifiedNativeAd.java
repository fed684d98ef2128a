// Stand-in for Google Mobile Ads' UnifiedNativeAd, not served: the native ad a loader hands
// out, holding its assets; offline none is ever loaded.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    public String headline;
    public String callToAction;
    public boolean destroyed;

    public String getHeadline() {
        return headline;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void destroy() {
        destroyed = true;
    }
}
