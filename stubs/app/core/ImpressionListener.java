// Stand-in for the ad SDK's impression listener.
package app.core;

public interface ImpressionListener {
}
