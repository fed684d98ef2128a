// Stand-in for the ad SDK's provided dependency.
package app.core;

public class Dependency {
}
