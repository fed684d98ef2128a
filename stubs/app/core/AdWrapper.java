// Stand-in for Google Mobile Ads' interstitial (app.core name AdWrapper), not served: an AdSlot
// whose ad is shown full screen.
package app.core;

public class AdWrapper extends AdSlot {
}
