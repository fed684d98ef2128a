package app.core;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Opens a submenu in a popup of its own at the parent popup's anchor. The popup is built when
 * it is first shown.
 */
public final class SubMenuPopup {
    public final Context context;
    public final MenuBuilder menu;
    public final View anchorView;
    public final boolean overflowOnly;
    public final int defStyleAttr;
    public final int defStyleRes;
    public MenuPresenter.Callback callback;
    public boolean forceShowIcon;
    public PopupWindow.OnDismissListener dismissListener;
    public MenuPresenterBase popup;

    public SubMenuPopup(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int defStyleAttr, int defStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
    }

    public void setCallback(MenuPresenter.Callback callback) {
        this.callback = callback;
        if (this.popup != null) {
            this.popup.setCallback(callback);
        }
    }

    public boolean isShowing() {
        return this.popup != null && this.popup.isShowing();
    }

    /**
     * Shows the submenu, at offsets x and y from the anchor when useOffsets is set, with the
     * submenu's title as a header when showTitle is set.
     */
    public void showAt(int x, int y, boolean useOffsets, boolean showTitle) {
        StandardMenuPopup popup = new StandardMenuPopup(this.context, this.menu, this.anchorView, this.defStyleAttr, this.defStyleRes, this.overflowOnly);
        this.popup = popup;
        popup.setCallback(this.callback);
        popup.setOnDismissListener(this.dismissListener);
        popup.setForceShowIcon(this.forceShowIcon);
        if (useOffsets) {
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
        }
        popup.setShowTitle(showTitle);
        popup.show();
    }
}
