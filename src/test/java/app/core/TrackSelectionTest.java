/*
 * Checks how TrackSelection turns track indices of a TrackGroup into its tracks array, how it
 * compares, and which inputs it refuses.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TrackSelectionTest {
    private final Format video = new Format("video/avc", "en");
    private final Format french = new Format("audio/aac", "fr");
    private final Format german = new Format("audio/aac", "de");
    private final TrackGroup group = new TrackGroup(video, french, german, french);

    @Test
    public void picksTracksInComparatorOrderAndComparesByGroupAndTracks() {
        // Indices 0, 3, 2 come out as 2, 1, 0, that is german, french, video, and index 3, a
        // repeat of french, is stored as 1, its first place in the group.
        TrackSelection selection = new TrackSelection(group, 0, 3, 2);

        assertArrayEquals(new int[] {2, 1, 0}, selection.tracks);
        assertSame(german, selection.getFormat(0));
        assertSame(video, selection.getFormat(2));
        TrackSelection same = new TrackSelection(group, 2, 1, 0);
        assertEquals(selection, same);
        assertEquals(selection.hashCode(), same.hashCode());
        // A three-track group with the same formats still differs, as does a selection of other
        // tracks.
        assertNotEquals(selection, new TrackSelection(new TrackGroup(video, french, german), 0, 1, 2));
        assertNotEquals(selection, new TrackSelection(group, 0, 1));
    }

    @Test
    public void rejectsNoTracksNoGroupAndTracksOutsideTheGroup() {
        assertThrows(IllegalStateException.class, () -> new TrackSelection(group));
        assertThrows(NullPointerException.class, () -> new TrackSelection(null, 0));
        // Index 4 is past the group's four tracks.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new TrackSelection(group, 4));
    }
}
