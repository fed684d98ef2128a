// Stand-in for the ad SDK's flag set; it has no flags to reload here.
package app.core;

public class FlagSetImpl implements FlagSet {
    public void refresh() {
    }
}
