// Stand-in for the ad SDK's app config.
package app.core;

public class AppConfig {
}
