/*
 * Ties the fourth adjust bar to seekValues[3] and the fourth label.
 */
package app.core;

/**
 * The adjust tab's bar 4.
 */
public class AdjustmentSeekBarFourListener extends AdjustmentSeekListener {

    public AdjustmentSeekBarFourListener(AdjustmentFragment fragment) {
        super(fragment, 3);
    }
}
