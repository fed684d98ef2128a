// Stand-in for the ad SDK's stream write callback.
package app.core;

public interface StreamCallback {
}
