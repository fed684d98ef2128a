/*
 * Ties the ninth adjust bar to seekValues[8] and the ninth label.
 */
package app.core;

/**
 * The adjust tab's bar 9.
 */
public class AdjustmentSeekBarNineListener extends AdjustmentSeekListener {

    public AdjustmentSeekBarNineListener(AdjustmentFragment fragment) {
        super(fragment, 8);
    }
}
