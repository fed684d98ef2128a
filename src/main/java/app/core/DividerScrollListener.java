/*
 * Refreshes the top and bottom divider views whenever the nested scroll view scrolls, handing the
 * view and both dividers to AlertController.manageScrollIndicators on every scroll change.
 */
package app.core;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public class DividerScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final View topDivider;

    public final View bottomDivider;

    public DividerScrollListener(AlertController alertController, View topDivider, View bottomDivider) {
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AlertController.manageScrollIndicators(v, topDivider, bottomDivider);
    }
}
