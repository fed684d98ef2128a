/*
 * Orders entries by ascending priority, then by ascending sequence. Example: priorities 2 and 5
 * give -3, which places the first entry earlier.
 */
package app.core;

import java.util.Comparator;

public final class RankedEntryComparator implements Comparator<RankedEntry> {
    @Override
    public final int compare(RankedEntry first, RankedEntry second) {
        int byPriority = first.priority - second.priority;
        if (byPriority != 0) {
            return byPriority;
        }
        return (int) (first.sequence - second.sequence);
    }
}
