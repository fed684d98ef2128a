// Stand-in for the ad SDK's flag set.
package app.core;

public interface FlagSet {
}
