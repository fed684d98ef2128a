// Stand-in for the ad SDK's transport stream.
package app.core;

public interface Stream {
}
