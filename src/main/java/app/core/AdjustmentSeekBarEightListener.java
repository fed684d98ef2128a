/*
 * Ties the eighth adjust bar to seekValues[7] and the eighth label.
 */
package app.core;

/**
 * The adjust tab's bar 8.
 */
public class AdjustmentSeekBarEightListener extends AdjustmentSeekListener {

    public AdjustmentSeekBarEightListener(AdjustmentFragment fragment) {
        super(fragment, 7);
    }
}
