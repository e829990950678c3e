/*
 * The adapter passed to setAdapter must be a ScrollPickerAdapter: its row height, visible count,
 * slot offset and line colour set the view's height, the divider lines, the snapping and the slot
 * test. Row taps from the adapter call isSelectedItem and select.
 */
package com.norvavex.smallpushpin.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvavex.smallpushpin.library.adapter.ScrollPickerAdapter;

/**
 * A vertical list that shows a fixed number of rows, stops with a row exactly in the selected slot
 * (the adapter's selectedItemOffset) and draws divider lines around that slot.
 */
public class ScrollPickerView extends RecyclerView {

    private final Paint linePaint = new Paint();
    private ScrollPickerAdapter<?> pickerAdapter;

    public ScrollPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        pickerAdapter = (ScrollPickerAdapter<?>) adapter;
        linePaint.setColor(pickerAdapter.getDivideLineColor());
        ViewGroup.LayoutParams params = getLayoutParams();
        // Example: 5 visible rows of 90 px make the list 450 px tall; the view must already have
        // layout params, as they are changed in place.
        params.height = pickerAdapter.getVisibleItemNumber() * pickerAdapter.getItemHeight();
        setLayoutParams(params);
    }

    /** The row in the selected slot. */
    public boolean isSelectedItem(View itemView) {
        // Whole rows scrolled past: offset 180 with 90 px rows is 2, so with selectedItemOffset 2
        // the row at adapter position 4 is selected.
        int rows = Math.round(computeVerticalScrollOffset() / (float) pickerAdapter.getItemHeight());
        return getChildAdapterPosition(itemView) == rows + pickerAdapter.getSelectedItemOffset();
    }

    /** Scrolls the given row into the selected slot. */
    public void select(View itemView) {
        smoothScrollBy(0, itemView.getTop() - selectedTop());
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        View first = getChildAt(0);
        // Snaps when scrolling stops: a first row more than half hidden scrolls on to the next
        // row, otherwise back. With 90 px rows, top -60 scrolls 30 px and top -20 scrolls -20 px;
        // once aligned, top is 0 and no further scroll starts.
        if (state == SCROLL_STATE_IDLE && first != null && first.getTop() != 0) {
            int top = first.getTop();
            smoothScrollBy(0, -top > pickerAdapter.getItemHeight() / 2 ? top + pickerAdapter.getItemHeight() : top);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pickerAdapter != null) {
            int top = selectedTop();
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + pickerAdapter.getItemHeight(), getWidth(), top + pickerAdapter.getItemHeight(), linePaint);
        }
    }

    private int selectedTop() {
        return pickerAdapter.getSelectedItemOffset() * pickerAdapter.getItemHeight();
    }
}
