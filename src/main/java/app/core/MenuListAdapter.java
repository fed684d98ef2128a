/*
 * Supplies an appcompat menu's items to a list, using either the non-action items or all visible
 * items depending on overflowOnly. When the menu has an expanded item, findExpandedIndex records
 * its position in the non-action list. getCount then reports one fewer item, and getItem shifts
 * positions at or past that index up by one, so the expanded item never gets a row.
 * notifyDataSetChanged recomputes the index before notifying observers. getView reuses or inflates
 * a row, turns on a group divider where the group id changes from the row above, and binds the
 * item.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

/**
 * Adapter that presents a menu's items in a list, leaving out the expanded item.
 */
public class MenuListAdapter extends BaseAdapter {
    public final boolean overflowOnly;
    public final LayoutInflater inflater;
    public MenuBuilder menu;
    /**
     * -1 means no item is hidden. Otherwise it holds the index, within getNonActionItems, of the
     * item to skip.
     */
    public int expandedIndex = -1;
    public final int itemLayoutRes;
    public boolean showIcon;

    public MenuListAdapter(MenuBuilder menu, LayoutInflater inflater, boolean overflowOnly,
            int layoutResId) {
        this.overflowOnly = overflowOnly;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayoutRes = layoutResId;

        // Computed at construction so that the first getCount already leaves out the expanded
        // item.
        findExpandedIndex();
    }

    public void findExpandedIndex() {
        final MenuItemImpl expandedItem = menu.getExpandedItem();
        if (expandedItem != null) {
            // flagActionItems runs before getNonActionItems so that the split between action and
            // non-action items is current.
            menu.flagActionItems();
            final ArrayList<MenuItemImpl> items = menu.getNonActionItems();
            final int count = items.size();
            // Items are matched by reference and the first match wins. If the expanded item is not
            // among the non-action items, the loop ends and the index falls to -1.
            for (int i = 0; i < count; i++) {
                final MenuItemImpl item = items.get(i);
                if (item == expandedItem) {
                    expandedIndex = i;
                    return;
                }
            }
        }

        expandedIndex = -1;
    }

    @Override
    public int getCount() {
        final ArrayList<MenuItemImpl> items;
        if (overflowOnly) {
            menu.flagActionItems();
            items = menu.getNonActionItems();
        } else {
            items = menu.getVisibleItems();
        }
        if (expandedIndex < 0) {
            return items.size();
        }
        // For example, five items with one of them expanded give a count of 4.
        return items.size() - 1;
    }

    @Override
    public MenuItemImpl getItem(int position) {
        final ArrayList<MenuItemImpl> items;
        if (overflowOnly) {
            menu.flagActionItems();
            items = menu.getNonActionItems();
        } else {
            items = menu.getVisibleItems();
        }
        // For example, with expandedIndex 2, positions 0 and 1 map to items 0 and 1, position 2
        // maps to item 3 and position 3 to item 4. Item 2 is never returned.
        if (expandedIndex >= 0 && position >= expandedIndex) {
            position++;
        }

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the adapter position, not any id taken from the menu item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        // Reuses the row the list passes in when there is one. Otherwise a row is inflated from
        // itemLayoutRes without being attached to parent.
        if (itemView == null) {
            itemView = inflater.inflate(itemLayoutRes, parent, false);
        }

        final int currGroupId = getItem(position).getGroupId();
        // The first row compares its group with itself, so it never gets a divider. A later row
        // gets one only when its group id differs from the row above and the menu has group
        // dividers enabled.
        final int prevGroupId = (position - 1) >= 0 ? getItem(position-1).getGroupId() : currGroupId;
        // The layout's root view must be a ListMenuItemView, or this cast throws
        // ClassCastException.
        final ListMenuItemView listItemView = (ListMenuItemView) itemView;
        listItemView.setGroupDividerEnabled(menu.isGroupDividerEnabled()
                && currGroupId != prevGroupId);

        final MenuView.ItemView menuItemView = (MenuView.ItemView) itemView;
        // Icons are forced on only when showIcon is set. Otherwise the row is left with whatever
        // icon setting it already has.
        if (showIcon) {
            listItemView.setForceShowIcon(true);
        }

        menuItemView.initialize(getItem(position), 0);
        return itemView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Recomputed before super so that observers calling getCount or getItem in response see
        // the current hidden index.
        findExpandedIndex();
        super.notifyDataSetChanged();
    }
}
