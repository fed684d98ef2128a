/*
 * Builds a ListPopupWindow subclass when the spinner is made and anchors it to the spinner.
 * showPopup opens that list, separate from the choice dialog that MODE_DIALOG gives the platform
 * spinner.
 */
package app.core;

import android.content.Context;
import android.widget.Spinner;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * A spinner that drops its choices down in a list popup anchored to itself.
 */
public class PopupSpinner extends Spinner {
    public final DropdownPopup popup;

    public PopupSpinner(Context context) {
        super(context, MODE_DIALOG);
        this.popup = new DropdownPopup(context);
        this.popup.setAnchorView(this);
    }

    public DropdownPopup getInternalPopup() {
        return this.popup;
    }

    public void showPopup() {
        // The popup was anchored in the constructor, so it can be shown without further setup.
        this.popup.show();
    }

    public static class DropdownPopup extends ListPopupWindow {
        public DropdownPopup(Context context) {
            super(context);
        }
    }
}
