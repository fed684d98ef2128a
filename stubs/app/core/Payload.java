// Stand-in for the ad SDK's signal payload type.
package app.core;

public interface Payload {
}
