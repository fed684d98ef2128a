// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), not served: logs what it is given.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {

    /** The kit handed to CrashlyticsInitializer, or null before that. */
    public static Crashlytics instance;

    public final CrashlyticsCore core;

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    /** Logs the exception, unless the started kit's core was built disabled. */
    public static void logException(Throwable throwable) {
        if (instance != null && instance.core != null && instance.core.disabled) {
            return;
        }
        Log.e("Crashlytics", "Non-fatal exception", throwable);
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
