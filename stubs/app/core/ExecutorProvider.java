// Stand-in for the ad SDK's executor service type; TaskExecutor is the one it is cast to.
package app.core;

public interface ExecutorProvider {
}
