/*
 * Shows a MenuBuilder's items as a modal dropdown list anchored to a view, through a PopupHelper.
 * show() wires everything up: this object becomes the popup's dismiss and item-click listener, a
 * global layout listener repositions or dismisses the popup as the anchor changes, and an
 * attach-state listener unhooks that listener if the anchor leaves its window. Content width is
 * measured once and reused until updateMenuView clears measured. Dismissal ends in onDismiss,
 * which marks this popup dismissed for good, so a later show() throws. Selecting a submenu opens a
 * SubMenuPopup at this popup's offsets and hands it the dismiss listener.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

public final class StandardMenuPopup extends MenuPresenterBase implements PopupWindow.OnDismissListener, AdapterView.OnItemClickListener, MenuPresenter, View.OnKeyListener {
    /**
     * Layout for each menu row, handed to MenuListAdapter in the constructor.
     */
    public static final int ITEM_LAYOUT;
    public final MenuListAdapter adapter;
    public final Context context;
    public int gravity = Gravity.NO_GRAVITY;
    public View anchor;
    public View anchorView;
    public MenuPresenter.Callback callback;
    /**
     * Set in onDismiss and never cleared in this class. Once it is true, isShowing returns false
     * and show() throws.
     */
    public boolean dismissed;
    public final int defStyleAttr;
    public final int defStyleRes;
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * Whether menuWidth is current. updateMenuView resets it so the next show() measures again.
     */
    public boolean measured;
    public final MenuBuilder menuBuilder;
    public final int menuMaxWidth;
    public int menuWidth;
    public final boolean overflowOnly;
    public final PopupHelper popup;
    public boolean showTitle;
    /**
     * The observer the global layout listener was added to. Null means no listener is registered,
     * which show() checks to avoid adding it twice.
     */
    public ViewTreeObserver treeObserver;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public final void onGlobalLayout() {
            // Ignored while the popup is hidden or its layout is locked. Otherwise the popup
            // closes if the anchor is gone or hidden, and show() is called again so it follows the
            // anchor's new layout.
            if (StandardMenuPopup.this.isShowing() && !StandardMenuPopup.this.popup.layoutLocked) {
                if (StandardMenuPopup.this.anchorView == null || !StandardMenuPopup.this.anchorView.isShown()) {
                    StandardMenuPopup.this.dismiss();
                } else {
                    StandardMenuPopup.this.popup.show();
                }
            }
        }
    };
    public final View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public final void onViewAttachedToWindow(View view) {
        }

        @Override
        public final void onViewDetachedFromWindow(View view) {
            if (StandardMenuPopup.this.treeObserver != null) {
                // An observer from before the detach may no longer be alive, so the view's current
                // one is used to remove the listener.
                if (!StandardMenuPopup.this.treeObserver.isAlive()) {
                    StandardMenuPopup.this.treeObserver = view.getViewTreeObserver();
                }
                StandardMenuPopup.this.treeObserver.removeGlobalOnLayoutListener(StandardMenuPopup.this.globalLayoutListener);
            }
            // A one-shot listener: it removes itself on the first detach.
            view.removeOnAttachStateChangeListener(this);
        }
    };

    static {
        ITEM_LAYOUT = LayoutIds.abc_popup_menu_item_layout;
    }

    public StandardMenuPopup(Context context, MenuBuilder menu, View anchor, int popupStyleAttr, int popupStyleRes, boolean addIconWhenHidden) {
        this.context = context;
        this.menuBuilder = menu;
        this.overflowOnly = addIconWhenHidden;
        this.adapter = new MenuListAdapter(menu, LayoutInflater.from(context), this.overflowOnly, ITEM_LAYOUT);
        this.defStyleAttr = popupStyleAttr;
        this.defStyleRes = popupStyleRes;
        Resources res = context.getResources();
        // The larger of half the screen width and the preferred dialog width. If that dimension is
        // 600 px on a 1080 px screen, the cap is 600; if it is 400 px, the cap is 540.
        this.menuMaxWidth = Math.max(res.getDisplayMetrics().widthPixels / 2, res.getDimensionPixelSize(DimenIds.abc_config_prefDialogWidth));
        this.anchor = anchor;
        this.popup = new PopupHelper(this.context, null, this.defStyleAttr, this.defStyleRes);
        // Registering with the menu lets it call back into onCloseMenu and updateMenuView.
        menu.addMenuPresenter(this, context);
    }

    @Override
    public final void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public final void setAnchorView(View anchor) {
        this.anchor = anchor;
    }

    @Override
    public final void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public final void initForMenu(MenuBuilder menuBuilder) {
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // Only closes of this popup's own menu dismiss it and are forwarded to the callback;
        // closes of other menus are ignored.
        if (menuBuilder == this.menuBuilder) {
            dismiss();
            if (this.callback != null) {
                this.callback.onCloseMenu(menuBuilder, allMenusAreClosing);
            }
        }
    }

    @Override
    public final void setCallback(MenuPresenter.Callback cb) {
        this.callback = cb;
    }

    @Override
    public final void updateMenuView(boolean cleared) {
        // Items may have changed, so the width is measured again on the next show().
        this.measured = false;
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        boolean handled = false;
        // A submenu with no visible items is not opened, and false is returned.
        if (subMenu.hasVisibleItems()) {
            SubMenuPopup subPopup = new SubMenuPopup(this.context, subMenu, this.anchorView, this.overflowOnly, this.defStyleAttr, this.defStyleRes);
            subPopup.setCallback(this.callback);
            boolean forceShowIcon = MenuPresenterBase.shouldForceShowIcon(subMenu);
            subPopup.forceShowIcon = forceShowIcon;
            if (subPopup.popup != null) {
                subPopup.popup.setForceShowIcon(forceShowIcon);
            }
            // The dismiss listener moves to the submenu and is cleared here, so closing this menu
            // on the next line does not fire it now; it fires when the submenu is dismissed.
            subPopup.dismissListener = this.dismissListener;
            this.dismissListener = null;
            this.menuBuilder.close(false);
            int x = this.popup.horizontalOffset;
            int y = this.popup.getVerticalOffset();
            // Gravity is resolved against the anchor's layout direction. With offset 0, a 200 px
            // wide anchor and END gravity in a left-to-right layout, RIGHT results and x becomes
            // 200.
            int absoluteGravity = Gravity.getAbsoluteGravity(this.gravity, ViewUtils.getLayoutDirection(this.anchor));
            if ((absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                x += this.anchor.getWidth();
            }
            boolean shown;
            // A submenu that is already showing counts as opened. One without an anchor view does
            // not, and the callback is then not told.
            if (subPopup.isShowing()) {
                shown = true;
            } else if (subPopup.anchorView == null) {
                shown = false;
            } else {
                subPopup.showAt(x, y, true, true);
                shown = true;
            }
            if (shown) {
                if (this.callback != null) {
                    this.callback.onOpenSubMenu(subMenu);
                }
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final void setHorizontalOffset(int x) {
        this.popup.horizontalOffset = x;
    }

    @Override
    public final void setForceShowIcon(boolean forceShow) {
        this.adapter.showIcon = forceShow;
    }

    @Override
    public final boolean isShowing() {
        // Both checks are needed: the window may still report showing briefly, but once dismissed
        // is set this popup counts as closed.
        return !this.dismissed && this.popup.isShowing();
    }

    @Override
    public final void setVerticalOffset(int y) {
        this.popup.verticalOffset = y;
        // Marks the vertical offset as set explicitly, even when it is 0.
        this.popup.verticalOffsetSet = true;
    }

    @Override
    public final void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public final ListView getListView() {
        return this.popup.listView;
    }

    @Override
    public final void dismiss() {
        // popup.dismiss() leads to onDismiss through the listener that show() installed, and only
        // a popup that is showing is dismissed.
        if (isShowing()) {
            this.popup.dismiss();
        }
    }

    @Override
    public final void onDismiss() {
        // The order matters: mark dismissed, close the whole menu, unhook the layout listener,
        // remove the attach listener, then notify the outside listener. anchorView must be
        // non-null here, which show() ensures before it installs this listener.
        this.dismissed = true;
        this.menuBuilder.close(true);
        if (this.treeObserver != null) {
            if (!this.treeObserver.isAlive()) {
                // A dead observer cannot remove listeners, so the anchor's current one is fetched.
                this.treeObserver = this.anchorView.getViewTreeObserver();
            }
            this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
            this.treeObserver = null;
        }
        this.anchorView.removeOnAttachStateChangeListener(this.attachStateListener);
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only releasing the Menu key dismisses and consumes the event. Every other key returns
        // false so the list handles it.
        if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_MENU) {
            return false;
        }
        dismiss();
        return true;
    }

    @Override
    public final void show() {
        // A popup that is already showing makes show() do nothing and not throw.
        boolean isShowing = true;
        if (!isShowing()) {
            // A popup that was dismissed or has no anchor cannot be shown, and the throw below
            // reports it.
            if (this.dismissed || this.anchor == null) {
                isShowing = false;
            } else {
                this.anchorView = this.anchor;
                this.popup.popupWindow.setOnDismissListener(this);
                PopupHelper popupHelper = this.popup;
                popupHelper.itemClickListener = this;
                popupHelper.setModal(true);
                View anchor = this.anchorView;
                // The observer is refreshed on every show, but the listener is added only when
                // none was registered before.
                boolean addGlobalListener = this.treeObserver == null;
                this.treeObserver = anchor.getViewTreeObserver();
                if (addGlobalListener) {
                    this.treeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
                }
                anchor.addOnAttachStateChangeListener(this.attachStateListener);
                popupHelper.anchorView = anchor;
                popupHelper.gravity = this.gravity;
                if (!this.measured) {
                    // Measured against menuMaxWidth at most once per change of items, since
                    // measuring inflates every row.
                    this.menuWidth = MenuPresenterBase.measureContentWidth(this.adapter, null, this.context, this.menuMaxWidth);
                    this.measured = true;
                }
                this.popup.setContentWidth(this.menuWidth);
                this.popup.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                // The first show() creates the list view that the key listener and the title
                // header are attached to. The menu adapter and a second show() follow once the
                // header is in place.
                this.popup.setAdapter(getInitialAdapter());
                this.popup.show();
                ListView listView = this.popup.listView;
                listView.setOnKeyListener(this);
                if (this.showTitle && this.menuBuilder.getHeaderTitle() != null) {
                    FrameLayout titleItemView = (FrameLayout) LayoutInflater.from(this.context).inflate(LayoutIds.abc_popup_menu_header_item_layout, listView, false);
                    TextView titleView = titleItemView.findViewById(android.R.id.title);
                    if (titleView != null) {
                        titleView.setText(this.menuBuilder.getHeaderTitle());
                    }
                    // The title row is disabled and added as not selectable, so it cannot be
                    // clicked or treated as a menu item.
                    titleItemView.setEnabled(false);
                    listView.addHeaderView(titleItemView, null, false);
                }
                this.popup.setAdapter(this.adapter);
                this.popup.show();
            }
        }
        if (!isShowing) {
            // Reached when the popup is not showing and was either dismissed or has no anchor.
            throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
        }
    }
}
