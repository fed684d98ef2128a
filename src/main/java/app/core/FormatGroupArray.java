package app.core;

/** The track groups a prepared source publishes, one for each sample queue. */
public final class FormatGroupArray {
    public final int length;
    public final FormatGroup[] groups;

    public FormatGroupArray(FormatGroup... groups) {
        this.groups = groups;
        this.length = groups.length;
    }
}
