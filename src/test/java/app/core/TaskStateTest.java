/*
 * Pins three static helpers of TaskState through small worked cases.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskStateTest {

    @Test
    public void compareSafeSortsUnsetBelowAnySetValue() {
        assertEquals(0, TaskState.compareSafe(-1, -1));
        assertEquals(-1, TaskState.compareSafe(-1, 0));
        assertEquals(1, TaskState.compareSafe(0, -1));
        // The result is a difference, not only a sign: 5 against 3 gives 2, while -1 sorts below
        // 0.
        assertEquals(2, TaskState.compareSafe(5, 3));
    }

    @Test
    public void isFlagSetMatchesThreeAlwaysAndTwoOnlyWhenLooping() {
        // 7 counts whether or not looping is passed, 6 only with true, and 5 never.
        assertTrue(TaskState.isFlagSet(7, false));
        assertTrue(TaskState.isFlagSet(6, true));
        assertFalse(TaskState.isFlagSet(6, false));
        assertFalse(TaskState.isFlagSet(5, true));
    }

    @Test
    public void matchesNameNormalizesOnlyTheFormatsLanguage() {
        assertTrue(TaskState.matchesName(new Format("audio/aac", "EN"), "en"));
        // Only the format's language is lowercased, so "EN" on the format matches "en" but not the
        // other way round; a null language matches nothing, null included.
        assertFalse(TaskState.matchesName(new Format("audio/aac", "en"), "EN"));
        assertFalse(TaskState.matchesName(new Format("audio/aac", null), null));
    }
}
