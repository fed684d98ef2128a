/*
 * Ties the fifth adjust bar to seekValues[4] and the fifth label.
 */
package app.core;

/**
 * The adjust tab's bar 5.
 */
public class AdjustmentSeekBarFiveListener extends AdjustmentSeekListener {

    public AdjustmentSeekBarFiveListener(AdjustmentFragment fragment) {
        super(fragment, 4);
    }
}
