// Stand-in for the ad SDK's state listener.
package app.core;

public interface StateListener {
}
