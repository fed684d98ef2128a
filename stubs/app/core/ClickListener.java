// Stand-in for the ad SDK's click listener.
package app.core;

public interface ClickListener {
}
