// Stand-in for the ad SDK's settings store: holds the shared settings.
package app.core;

public class SettingsStore {
    public final SettingsData settings = new SettingsData();

    public SettingsData getSettings() {
        return settings;
    }
}
