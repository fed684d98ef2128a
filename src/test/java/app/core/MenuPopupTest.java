/*
 * Checks the popup menu classes under Robolectric, using a real AppCompatActivity whose content
 * view serves as the anchor. StandardMenuPopup must show a submenu's items at the anchor after a
 * title row, run the clicked item's listener and close. After that it must refuse to be shown
 * again. MenuListAdapter must leave out the item whose action view is expanded, and the LayoutIds
 * and DimenIds constants must resolve to the named appcompat resources.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.ListMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuPopupTest {
    private AppCompatActivity activity;
    private View anchor;

    @Before
    public void setUp() {
        // setup() drives the activity through its lifecycle so that views can be attached.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        anchor = new View(activity);
        activity.setContentView(anchor);
    }

    @Test
    public void popupShowsItemsAtAnchorRunsClickedItemClosesAndRefusesASecondShow() {
        // A SubMenuBuilder is used so that the popup has a header title to show.
        SubMenuBuilder menu = (SubMenuBuilder) new MenuBuilder(activity).addSubMenu("Pick");
        menu.setHeaderTitle("Pick");
        List<MenuItem> clicked = new ArrayList<>();
        menu.add("One");
        MenuItem two = menu.add("Two").setOnMenuItemClickListener(item -> clicked.add(item));
        StandardMenuPopup popup = new StandardMenuPopup(activity, menu, anchor, 0, 0, false);
        popup.setShowTitle(true);
        popup.show();

        assertTrue(popup.isShowing());
        assertSame(anchor, popup.popup.anchorView);
        ListView list = popup.getListView();
        // The title row comes first, then the two items.
        assertEquals(3, list.getAdapter().getCount());
        // Position 2 is the second item because the title row takes position 0.
        list.performItemClick(null, 2, 2);
        assertEquals(List.of(two), clicked);
        assertFalse(popup.isShowing());
        // A second show on the same popup throws, and so does a show with a null anchor.
        assertThrows(IllegalStateException.class, popup::show);
        assertThrows(IllegalStateException.class, new StandardMenuPopup(activity, new MenuBuilder(activity), null, 0, 0, false)::show);
    }

    @Test
    public void adapterListsTheItemsLessTheExpandedOne() {
        MenuBuilder menu = new MenuBuilder(activity);
        // Returning true lets expandItemActionView succeed, which marks the item as expanded.
        menu.addMenuPresenter(new ListMenuPresenter(activity, 0) {
            @Override
            public boolean expandItemActionView(MenuBuilder m, MenuItemImpl item) {
                return true;
            }
        });
        menu.add("One");
        MenuItemImpl two = (MenuItemImpl) menu.add("Two");
        MenuItemImpl three = (MenuItemImpl) menu.add("Three");
        MenuListAdapter adapter = new MenuListAdapter(menu, activity.getLayoutInflater(), true, StandardMenuPopup.ITEM_LAYOUT);
        assertEquals(3, adapter.getCount());

        menu.expandItemActionView(two);
        // The adapter must be notified after the expand so that it recounts its items.
        adapter.notifyDataSetChanged();
        assertEquals(2, adapter.getCount());
        // With Two hidden, Three moves from position 2 to position 1, both in getItem and in the
        // item bound to the row view.
        assertSame(three, adapter.getItem(1));
        assertSame(three, ((ListMenuItemView) adapter.getView(1, null, null)).getItemData());
    }

    @Test
    public void popupResourcesResolveUnderTheirFixedIds() {
        Resources res = activity.getResources();
        // getResourceEntryName throws for an unknown id, so these checks also prove that the ids
        // resolve.
        assertEquals("abc_popup_menu_item_layout", res.getResourceEntryName(LayoutIds.abc_popup_menu_item_layout));
        assertEquals("abc_popup_menu_header_item_layout", res.getResourceEntryName(LayoutIds.abc_popup_menu_header_item_layout));
        assertEquals("abc_config_prefDialogWidth", res.getResourceEntryName(DimenIds.abc_config_prefDialogWidth));
    }
}
