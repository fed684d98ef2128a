/*
 * Ties the second adjust bar to seekValues[1] and the second label.
 */
package app.core;

/**
 * The adjust tab's bar 2.
 */
public class AdjustmentSeekBarTwoListener extends AdjustmentSeekListener {

    public AdjustmentSeekBarTwoListener(AdjustmentFragment fragment) {
        super(fragment, 1);
    }
}
