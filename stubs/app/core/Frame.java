// Stand-in for the ad SDK's transport frame.
package app.core;

public interface Frame {
}
