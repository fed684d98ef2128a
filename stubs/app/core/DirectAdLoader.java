// Stand-in for the ad SDK's loader that loads one ad itself.
package app.core;

public class DirectAdLoader implements AdLoader<LoadedAd> {
}
