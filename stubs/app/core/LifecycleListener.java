// Stand-in for the ad SDK's lifecycle listener.
package app.core;

public interface LifecycleListener {
}
