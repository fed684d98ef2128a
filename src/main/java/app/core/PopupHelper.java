package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A list in a popup window, dropped down from an anchor view at the set offsets and gravity. A
 * modal popup takes the focus and keeps its layout while it shows.
 */
public class PopupHelper {
    public final Context context;
    public final PopupWindow popupWindow;
    public ListView listView;
    public ListAdapter adapter;
    public AdapterView.OnItemClickListener itemClickListener;
    public View anchorView;
    public int gravity;
    public int horizontalOffset;
    public int verticalOffset;
    public boolean verticalOffsetSet;
    public boolean layoutLocked;
    public int contentWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    public PopupHelper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        this.popupWindow = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setModal(boolean modal) {
        this.layoutLocked = modal;
        this.popupWindow.setFocusable(modal);
    }

    public void setContentWidth(int width) {
        this.contentWidth = width;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        if (this.listView != null) {
            this.listView.setAdapter(adapter);
        }
    }

    /**
     * 0 until a vertical offset is set.
     */
    public int getVerticalOffset() {
        return this.verticalOffsetSet ? this.verticalOffset : 0;
    }

    public boolean isShowing() {
        return this.popupWindow.isShowing();
    }

    /**
     * Builds the list on the first call; a showing popup is moved and resized in place.
     */
    public void show() {
        if (this.listView == null) {
            this.listView = new ListView(this.context);
            this.listView.setAdapter(this.adapter);
            this.listView.setOnItemClickListener(this.itemClickListener);
            this.popupWindow.setContentView(this.listView);
        }
        if (this.popupWindow.isShowing()) {
            this.popupWindow.update(this.anchorView, this.horizontalOffset, getVerticalOffset(), this.contentWidth, -1);
        } else {
            this.popupWindow.setWidth(this.contentWidth);
            this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.popupWindow.showAsDropDown(this.anchorView, this.horizontalOffset, getVerticalOffset(), this.gravity);
        }
    }

    public void dismiss() {
        this.popupWindow.dismiss();
    }
}
