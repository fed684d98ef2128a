// Stand-in for the ad SDK's event.
package app.core;

public class Event {
}
