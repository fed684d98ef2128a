// Stand-in for the ad SDK's default dependency.
package app.core;

public class DefaultObject extends Dependency {
}
