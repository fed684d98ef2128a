// Stand-in for Crashlytics' core kit (com.crashlytics.android.core.CrashlyticsCore), not served.
package com.crashlytics.android.core;

public class CrashlyticsCore {

    /**
     * Only recorded here; the real flag stops crash reporting.
     */
    public final boolean disabled;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
