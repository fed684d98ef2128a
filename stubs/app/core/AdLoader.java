// Stand-in for the ad SDK's ad loader type.
package app.core;

public interface AdLoader<AdT> {
}
