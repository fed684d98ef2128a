// Stand-in for the ad SDK's ad response module.
package app.core;

public class EventModule {
}
