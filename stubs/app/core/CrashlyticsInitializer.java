// Stand-in for Crashlytics' initializer (Fabric.with), not served: starts the given kit and logs it.
package app.core;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public final class CrashlyticsInitializer {

    private CrashlyticsInitializer() {
    }

    public static void initialize(Context context, Crashlytics kit) {
        Crashlytics.instance = kit;
        Log.i("Crashlytics", "Initialized, reporting " + (kit.core.disabled ? "disabled" : "enabled"));
    }
}
