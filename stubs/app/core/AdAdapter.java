// Stand-in for the ad SDK's mediation adapter.
package app.core;

public class AdAdapter {
}
