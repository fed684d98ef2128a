// Stand-in for the ad SDK's video listener.
package app.core;

public interface VideoListener {
}
