// Stand-in for the ad SDK's fingerprint signal source.
package app.core;

public class FingerprintSignalSource {
}
