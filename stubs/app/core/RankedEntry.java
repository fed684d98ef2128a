// Stand-in for the ad SDK's ranked entry.
package app.core;

public class RankedEntry {
    public final int priority;
    public final long sequence;

    public RankedEntry(int priority, long sequence) {
        this.priority = priority;
        this.sequence = sequence;
    }
}
