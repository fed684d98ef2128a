/*
 * Lets a drag that starts on the anchor view carry on into the spinner's dropdown. When the
 * androidx ForwardingListener begins forwarding, the spinner's popup is shown if it is hidden.
 * Touches then go to dropdownPopup, which getPopup returns.
 */
package app.core;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ForwardingListener;

public class SpinnerForwardingListener extends ForwardingListener {

    public final PopupSpinner.DropdownPopup dropdownPopup;
    public final PopupSpinner spinner;

    public SpinnerForwardingListener(PopupSpinner spinner, View anchor, PopupSpinner.DropdownPopup dropdownPopup) {
        super(anchor);
        this.spinner = spinner;
        this.dropdownPopup = dropdownPopup;
    }

    @Override
    @SuppressLint("SyntheticAccessor")
    public boolean onForwardingStarted() {
        if (!spinner.getInternalPopup().isShowing())
            spinner.showPopup();
        // Returning true tells the base class to go ahead with forwarding.
        return true;
    }

    @Override
    public ShowableListMenu getPopup() {
        return dropdownPopup;
    }
}
