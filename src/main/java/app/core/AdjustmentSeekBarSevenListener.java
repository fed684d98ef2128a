/*
 * Ties the seventh adjust bar to seekValues[6] and the seventh label.
 */
package app.core;

/**
 * The adjust tab's bar 7.
 */
public class AdjustmentSeekBarSevenListener extends AdjustmentSeekListener {

    public AdjustmentSeekBarSevenListener(AdjustmentFragment fragment) {
        super(fragment, 6);
    }
}
