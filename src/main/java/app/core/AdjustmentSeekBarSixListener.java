/*
 * Ties the sixth adjust bar to seekValues[5] and the sixth label.
 */
package app.core;

/**
 * The adjust tab's bar 6.
 */
public class AdjustmentSeekBarSixListener extends AdjustmentSeekListener {

    public AdjustmentSeekBarSixListener(AdjustmentFragment fragment) {
        super(fragment, 5);
    }
}
