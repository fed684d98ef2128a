// Stand-in for the ad SDK's setting group.
package app.core;

public class SettingGroupImpl implements SettingGroup {
}
