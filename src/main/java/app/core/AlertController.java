package app.core;

import android.view.View;

/**
 * An alert dialog's controller, as far as its scroll indicators go.
 */
public class AlertController {
    /**
     * The alert's scrolling content.
     */
    public View scrollContent;

    /**
     * Shows the up indicator while the content can scroll up and the down indicator while it can
     * scroll down; each is otherwise made invisible. A null indicator is left out.
     */
    public static void manageScrollIndicators(View content, View upIndicator, View downIndicator) {
        if (upIndicator != null) {
            upIndicator.setVisibility(content.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (downIndicator != null) {
            downIndicator.setVisibility(content.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
