/*
 * Deferred task that, when run, passes the controller's scrollContent and the two stored views to
 * AlertController.manageScrollIndicators.
 */
package app.core;

import android.view.View;


// Posted to refresh the scroll indicators of an alert's content.
public class AlertViewRunnable implements Runnable {
    public final View firstView;
    public final View secondView;
    public final AlertController controller;

    public AlertViewRunnable(AlertController controller, View firstView, View secondView) {
        this.controller = controller;
        this.firstView = firstView;
        this.secondView = secondView;
    }


    @Override
    public void run() {
        // scrollContent is read when the task runs, not at construction, so its latest value is
        // used.
        AlertController.manageScrollIndicators(controller.scrollContent, firstView, secondView);
    }
}
