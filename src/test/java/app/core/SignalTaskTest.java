/*
 * Checks two signal builders: FingerprintTask, whose Bundle comes from the fingerprint source's
 * stored record or else from the saved settings, and JsonSignalSource, which fills a JSON object
 * from a SignalCollector on the executor it is given. setUp gives each test a new ServiceRegistry
 * with a FingerprintSource keyed "k" in its settings, and the tests change records and settings
 * fields between calls.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignalTaskTest {

    private SettingsData settings;
    private FingerprintSource source;

    @Before
    public void setUp() {
        // ServiceRegistry.instance is static, so each test needs a new one or settings written by
        // one test would reach the next.
        ServiceRegistry.instance = new ServiceRegistry();
        settings = ServiceRegistry.instance.settingsStore.getSettings();
        source = new FingerprintSource();
        source.key = "k";
        settings.fingerprintSource = source;
    }

    private Bundle bundle() {
        // Runs the task on the calling thread through call() and takes its first part, the Bundle,
        // which is null when no fingerprint is sent.
        return (Bundle) ((FingerprintResult) new FingerprintTask(null).call()).parts[0];
    }

    @Test
    public void fingerprintBundleFollowsTheSettings() {
        // A stored record wins: its three values fill the bundle and are also written into the
        // settings, as the two getters show.
        source.store.records.put("k", new FingerprintRecord("fp", "vfp", "hash"));
        Bundle bundle = bundle();
        assertEquals("fp", bundle.getString("fingerprint"));
        assertEquals("vfp", bundle.getString("v_fp"));
        assertEquals("hash", bundle.getString("v_fp_vertical"));
        assertEquals("fp", settings.getFingerprint());
        assertEquals("hash", settings.getVerticalHash());

        source.store.records.clear();
        settings.fingerprint = "kept";
        settings.verticalHash = "";
        bundle = bundle();
        assertEquals("kept", bundle.getString("fingerprint"));
        assertEquals("no_hash", bundle.getString("v_fp_vertical"));
        assertNull(bundle.getString("v_fp"));

        // No fingerprint with the vertical hash disabled yields no bundle, and so does
        // fingerprintDisabled even with a fingerprint kept.
        settings.fingerprint = null;
        settings.verticalHashDisabled = true;
        assertNull(bundle());
        settings.fingerprintDisabled = true;
        settings.fingerprint = "kept";
        assertNull(bundle());
    }

    @Test
    public void jsonSignalIsFilledThroughTheCollectorOnTheServicesExecutor() throws Exception {
        // The executor only queues the runnable, so the task stays unfinished until the test runs
        // that work itself.
        List<Runnable> queued = new ArrayList<>();
        SignalCollector collector = new SignalCollector();
        collector.signals.put("unit", 3);
        Task<JsonSignal> task = new JsonSignalSource(collector, null, "unit", new TaskExecutor(queued::add)).fetch();
        assertFalse(task.isDone());
        queued.get(0).run();
        assertEquals(3, ((JSONObject) task.get().parts[0]).getInt("unit"));

        // A null collector still completes, with an empty JSON object; Runnable::run makes the
        // work happen inside fetch().
        Task<JsonSignal> bare = new JsonSignalSource(null, null, "unit", new TaskExecutor(Runnable::run)).fetch();
        assertEquals(0, ((JSONObject) bare.get().parts[0]).length());
    }
}
