package app.core;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ForwardingListener;

public class SpinnerForwardingListener extends ForwardingListener {

    public final PopupSpinner.DropdownPopup item;
    public final PopupSpinner popup;

    public SpinnerForwardingListener(PopupSpinner popup, View anchor, PopupSpinner.DropdownPopup item) {
        super(anchor);
        this.popup = popup;
        this.item = item;
    }

    @Override
    @SuppressLint("SyntheticAccessor")
    public boolean onForwardingStarted() {
        // Opens the spinner's popup only if it is not already showing, and always claims the
        // forwarded gesture by returning true.
        if (!popup.getInternalPopup().isShowing())
            popup.showPopup();
        return true;
    }

    @Override
    public ShowableListMenu getPopup() {
        return item;
    }
}
