/*
 * Ties the third adjust bar to seekValues[2] and the third label.
 */
package app.core;

/**
 * The adjust tab's bar 3.
 */
public class AdjustmentSeekBarThreeListener extends AdjustmentSeekListener {

    public AdjustmentSeekBarThreeListener(AdjustmentFragment fragment) {
        super(fragment, 2);
    }
}
