// Stand-in for Google Mobile Ads' UnifiedNativeAd (app.core name du), not served: the native ad a
// loader hands out, holding its assets; offline none is ever loaded.
package app.core;

public class du {

    public String headline;
    public String callToAction;
    public boolean destroyed;

    public String getHeadline() {
        return headline;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** destroy(). */
    public void a() {
        destroyed = true;
    }
}
