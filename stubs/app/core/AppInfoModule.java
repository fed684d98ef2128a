// Stand-in for the ad SDK's module holding the app's package info.
package app.core;

import android.content.pm.PackageInfo;

public class AppInfoModule {
    public final PackageInfo source;

    public AppInfoModule(PackageInfo source) {
        this.source = source;
    }
}
