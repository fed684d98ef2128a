// Stand-in for the ad SDK's config source: holds its two config values.
package app.core;

public class ConfigSource {
    public String primary;
    public String secondary;

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }
}
