/*
 * Selects tracks from a group by index, copies their Format objects and sorts them with
 * FormatComparator. Each sorted format is then mapped back to its index in the group, so tracks
 * lists group indices in sorted-format order, not in the order they were passed. Equality depends
 * on the group's identity and the tracks array, and the hash is computed once and then cached.
 */
package app.core;

import java.util.Arrays;

/**
 * A selection of one or more tracks from a {@link TrackGroup}, with the
 * selected formats sorted by {@link FormatComparator}.
 */
public class TrackSelection implements TrackSelectionBase {

    public final TrackGroup trackGroup;
    public final int length;
    public final int[] tracks;
    public final Format[] formats;

    public int cachedHash;

    public TrackSelection(TrackGroup group, int... trackIndices) {
        // At least one index is required. An index outside group.formats throws
        // ArrayIndexOutOfBoundsException in the copy loop below.
        Preconditions.checkState(trackIndices.length > 0);
        if (group == null) {
            throw new NullPointerException();
        }
        this.trackGroup = group;
        this.length = trackIndices.length;
        this.formats = new Format[this.length];

        int i;
        for (i = 0; i < trackIndices.length; ++i) {
            this.formats[i] = group.formats[trackIndices[i]];
        }

        Arrays.sort(this.formats, new FormatComparator(null));
        this.tracks = new int[this.length];

        for (i = 0; i < this.length; ++i) {
            // Index of the format in the group, or -1 if absent.
            int index = -1;
            for (int j = 0; j < group.formats.length; ++j) {
                // Formats are matched by reference. If the group holds the same Format object at
                // indices 1 and 3 and index 3 was selected, tracks ends up containing 1.
                if (this.formats[i] == group.formats[j]) {
                    index = j;
                    break;
                }
            }
            // Every format was copied from group.formats, so a match is found and -1 is never
            // stored here.
            this.tracks[i] = index;
        }
    }

    public final int size() {
        return this.tracks.length;
    }

    public final Format getFormat(int index) {
        return this.formats[index];
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            TrackSelection other = (TrackSelection) obj;
            // The group is compared by reference, not with equals.
            return this.trackGroup == other.trackGroup && Arrays.equals(this.tracks, other.tracks);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // 0 stands for "not yet computed". A hash that really is 0 is simply recomputed on each
        // call, giving the same result.
        if (this.cachedHash == 0) {
            int groupHash = System.identityHashCode(this.trackGroup);
            // For example, an identity hash of 10 and an array hash of 7 give 10 * 31 + 7 = 317.
            this.cachedHash = groupHash * 31 + Arrays.hashCode(this.tracks);
        }

        return this.cachedHash;
    }

}
