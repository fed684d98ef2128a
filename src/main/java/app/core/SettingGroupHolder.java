/*
 * Singleton that hands out, through a wrapped source, the single SettingGroupImpl created with
 * INSTANCE.
 */
package app.core;

public final class SettingGroupHolder implements LazySource {
    public static SettingGroupHolder INSTANCE = new SettingGroupHolder();
    public final LazySource<SettingGroup> provider = ProvisionChecks.wrap(new InstanceSource<>(new SettingGroupImpl()));

    @Override
    public final Object obtain() {
        return this.provider.obtain();
    }
}
