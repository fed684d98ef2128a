// Stand-in for the ad SDK's settings factory: builds the settings.
package app.core;

public class SettingsSource implements Provider<SettingsData> {
    @Override
    public SettingsData get() {
        return new SettingsData();
    }
}
