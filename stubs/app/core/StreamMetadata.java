// Stand-in for the ad SDK's stream metadata.
package app.core;

public interface StreamMetadata {
}
