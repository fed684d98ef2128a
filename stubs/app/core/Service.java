// Stand-in for the ad SDK's background service type; TaskExecutor is the one it is cast to.
package app.core;

public interface Service {
}
