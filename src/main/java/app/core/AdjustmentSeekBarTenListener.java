/*
 * Ties the tenth adjust bar to seekValues[9] and the tenth label.
 */
package app.core;

/**
 * The adjust tab's bar 10.
 */
public class AdjustmentSeekBarTenListener extends AdjustmentSeekListener {

    public AdjustmentSeekBarTenListener(AdjustmentFragment fragment) {
        super(fragment, 9);
    }
}
