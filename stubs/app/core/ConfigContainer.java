// Stand-in for the ad SDK's config signal: holds the config values it was built with.
package app.core;

public class ConfigContainer extends Built implements Payload {
    public ConfigContainer(Object... parts) {
        super(parts);
    }
}
