/*
 * Builds a FingerprintResult wrapping a bundle of fingerprint values, or null. When a fingerprint
 * source exists and at least one of the two features is enabled, it refreshes the source if
 * flagged and reads its stored record. Record values are copied into settings, and settings are
 * the fallback when no record is found. Every setting is read through ServiceRegistry.instance.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.Callable;

public final class FingerprintTask implements Callable {
    public final FingerprintSignalSource source;

    public FingerprintTask(FingerprintSignalSource source) {
        this.source = source;
    }

    @Override
    public final Object call() {
        Bundle bundle = null;
        FingerprintSource fingerprintModel = ServiceRegistry.instance.settingsStore.getSettings().getFingerprintSource();
        // If there is no source, or both the fingerprint and the vertical hash are disabled, the
        // bundle stays null.
        if (fingerprintModel != null &&
                (!ServiceRegistry.instance.settingsStore.getSettings().isFingerprintDisabled() || !ServiceRegistry.instance.settingsStore.getSettings().isVerticalHashDisabled())) {
            if (fingerprintModel.needsUpdate) {
                fingerprintModel.update();
            }
            FingerprintRecord fingerprint = fingerprintModel.store.find(fingerprintModel.key);
            String fp = null;
            String vFp;
            String sdkVer;
            // Non-null record values overwrite the stored settings, so a later run that finds no
            // record still gets the last known fingerprint and hash.
            if (fingerprint != null) {
                fp = fingerprint.fingerprint;
                vFp = fingerprint.vFingerprint;
                sdkVer = fingerprint.verticalHash;
                if (fp != null) {
                    ServiceRegistry.instance.settingsStore.getSettings().setFingerprint(fp);
                }
                if (sdkVer != null) {
                    ServiceRegistry.instance.settingsStore.getSettings().setVerticalHash(sdkVer);
                }
            } else {
                // The settings fallback holds no v fingerprint, so vFp is null on this path.
                fp = ServiceRegistry.instance.settingsStore.getSettings().getFingerprint();
                sdkVer = ServiceRegistry.instance.settingsStore.getSettings().getVerticalHash();
                vFp = null;
            }

            Bundle params = new Bundle(1);
            if (!ServiceRegistry.instance.settingsStore.getSettings().isVerticalHashDisabled()) {
                String verticalValue = sdkVer;
                // A missing or empty hash is sent as the no_hash marker, so the key is always
                // present whenever the vertical hash is enabled.
                if (sdkVer == null || TextUtils.isEmpty(sdkVer)) {
                    verticalValue = "no_hash";
                }
                params.putString("v_fp_vertical", verticalValue);
            }
            if (fp != null && !ServiceRegistry.instance.settingsStore.getSettings().isFingerprintDisabled()) {
                params.putString("fingerprint", fp);
                // v_fp is added only when it differs from fp. A null vFp counts as different, so
                // the key is then put with a null value.
                if (!fp.equals(vFp)) {
                    params.putString("v_fp", vFp);
                }
            }
            // An empty bundle becomes null, so the result carries null rather than an empty
            // bundle.
            bundle = params.isEmpty() ? null : params;
        }

        return new FingerprintResult(bundle);
    }
}
