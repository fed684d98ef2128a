// Stand-in for the ad SDK's static registry of shared services.
package app.core;

public class ServiceRegistry {
    public static ServiceRegistry instance = new ServiceRegistry();

    public final ConfigSource configSource = new ConfigSource();
    public final Provider<ConfigSource> configProvider = () -> configSource;
    public final AppConfig appConfig = new AppConfig();
    public final SettingsStore settingsStore = new SettingsStore();
}
