// Stand-in for the ad SDK's component token.
package app.core;

public class ComponentToken {
}
