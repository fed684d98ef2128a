// Stand-in for the ad SDK's load listener.
package app.core;

public interface LoadListener {
}
