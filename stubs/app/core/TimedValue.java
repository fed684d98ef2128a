// Stand-in for the ad SDK's timed value.
package app.core;

public class TimedValue {
}
