/*
 * Ties the first adjust bar to seekValues[0] and the first label.
 */
package app.core;

/**
 * The adjust tab's bar 1.
 */
public class AdjustmentSeekBarOneListener extends AdjustmentSeekListener {

    public AdjustmentSeekBarOneListener(AdjustmentFragment fragment) {
        super(fragment, 0);
    }
}
