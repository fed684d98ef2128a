// Stand-in for the ad SDK's loaded ad.
package app.core;

public class LoadedAd {
}
