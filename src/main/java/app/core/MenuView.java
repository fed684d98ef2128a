/*
 * Declares how a menu view binds to a MenuBuilder and how each item view binds to a MenuItemImpl.
 */
package app.core;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuView {
    void initialize(MenuBuilder menuBuilder);

    public interface ItemView {

        void initialize(MenuItemImpl itemImpl, int type);

        boolean a();

        MenuItemImpl getItemData();
    }
}
