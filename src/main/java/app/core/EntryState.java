/*
 * Holds mutable per-entry state: label starts null, both flags false, time zero and owner null.
 */
package app.core;

public final class EntryState {
    public String label;
    public boolean enabled = false;
    public boolean selected = false;
    public long lastUpdated = 0;
    public EntryOwner owner = null;
}
