package app.core;

import java.util.Comparator;

public final class RankedEntryComparator implements Comparator<RankedEntry> {
    @Override
    public final int compare(RankedEntry second, RankedEntry third) {
        // Lower priority sorts first; equal priorities fall back to ascending sequence.
        int k = second.priority - third.priority;
        if (k != 0) {
            return k;
        }
        return (int) (second.sequence - third.sequence);
    }
}
