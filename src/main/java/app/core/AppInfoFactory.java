/*
 * Supplies the ApplicationInfo held by the module's source object, reading the field again on each
 * call and checking it for null before returning it.
 */
package app.core;

import android.content.pm.ApplicationInfo;

public final class AppInfoFactory implements ObjectFactory {
    public final AppInfoModule module;

    public AppInfoFactory(AppInfoModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        ApplicationInfo applicationInfo = this.module.source.applicationInfo;
        ProvisionChecks.checkNotNull(applicationInfo, "Cannot return null from a non-@Nullable @Provides method");
        return applicationInfo;
    }
}
