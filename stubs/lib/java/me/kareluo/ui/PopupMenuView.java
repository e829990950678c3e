// Stand-in for the popmenu library's PopupMenuView (me.kareluo.ui): the items of a menu resource in a
// row of buttons in a PopupWindow beside the anchor; a tap reports the item and closes the menu when
// the listener returns true. Only the members the app calls.
package me.kareluo.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class PopupMenuView {

    /** Sites: where the menu opens beside the anchor. */
    private static final int SITE_TOP = 0, SITE_BOTTOM = 3;

    public interface OnMenuClickListener {
        boolean onMenuClick(int position, MenuItem menu);
    }

    private final PopupWindow window;
    private final LinearLayout row;
    private int site = SITE_TOP;
    private OnMenuClickListener listener;

    public PopupMenuView(Context context, int menuRes, Menu menu) {
        new MenuInflater(context).inflate(menuRes, menu);
        row = new LinearLayout(context);
        row.setBackgroundColor(Color.DKGRAY);
        for (int i = 0; i < menu.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(menu.getItem(i).getTitle());
            item.setTextColor(Color.WHITE);
            item.setPadding(30, 20, 30, 20);
            item.setOnClickListener(v -> {
                if (listener != null && listener.onMenuClick(position, menu.getItem(position))) {
                    dismiss();
                }
            });
            row.addView(item);
        }
        window = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
    }

    public void setSites(int... sites) {
        site = sites.length > 0 ? sites[0] : SITE_TOP;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int yOffset = site == SITE_BOTTOM ? 0 : -(anchor.getHeight() + row.getMeasuredHeight());
        window.showAsDropDown(anchor, 0, yOffset);
    }

    public void dismiss() {
        window.dismiss();
    }
}
