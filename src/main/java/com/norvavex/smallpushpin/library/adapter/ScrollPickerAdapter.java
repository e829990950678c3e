/*
 * Supplies the rows of a ScrollPickerView and is created only through ScrollPickerAdapterBuilder,
 * since the constructor is private. The builder writes the slot settings and the click listener
 * into the adapter, and build() computes the row height and fills rows with padding, item texts
 * and more padding. ScrollPickerView reads selectedItemOffset, visibleItemNumber, itemHeight and
 * the line colour through the getters to size itself and draw the divider lines, and each row's
 * click handler asks that view whether the tapped row sits in the selected slot.
 */
package com.norvavex.smallpushpin.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavex.smallpushpin.library.view.ScrollPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a ScrollPickerView. Empty rows pad the list above and below, so the first and the last item
 * can reach the selected slot. Every item row carries its text as tag (the padding rows none). A tap
 * on the row in the selected slot goes to the OnClickListener; a tap on another row scrolls it there.
 */
public class ScrollPickerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnClickListener {
        void onSelectedItemClicked(View itemView);
    }

    /** Makes the row views in the real picker; the app hands none, so rows are always centred texts. */
    public interface ItemViewProvider {
    }

    /**
     * Null entries are padding rows; items are stored as String.valueOf(item), so a null item
     * shows as "null" and is not padding.
     */
    private final List<String> rows = new ArrayList<>();
    private int selectedItemOffset;
    private int visibleItemNumber;
    private int divideLineColor = Color.LTGRAY;
    private int itemHeight;
    private OnClickListener onClickListener;

    private ScrollPickerAdapter() {
    }

    public int getSelectedItemOffset() {
        return selectedItemOffset;
    }

    public int getVisibleItemNumber() {
        return visibleItemNumber;
    }

    public int getDivideLineColor() {
        return divideLineColor;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setTextColor(Color.DKGRAY);
        // Every row is itemHeight tall, which ScrollPickerView multiplies by visibleItemNumber for
        // its own height, so the two must agree.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String text = rows.get(position);
        ((TextView) holder.itemView).setText(text);
        holder.itemView.setTag(text);
        holder.itemView.setOnClickListener(v -> {
            // The cast assumes the adapter is only ever attached to a ScrollPickerView.
            ScrollPickerView picker = (ScrollPickerView) v.getParent();
            if (!picker.isSelectedItem(v)) {
                picker.select(v);
            } else if (onClickListener != null) {
                onClickListener.onSelectedItemClicked(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class ScrollPickerAdapterBuilder<T> {
        private final ScrollPickerAdapter<T> adapter = new ScrollPickerAdapter<>();
        private final Context context;
        private List<T> dataList = new ArrayList<>();

        public ScrollPickerAdapterBuilder(Context context) {
            this.context = context;
        }

        public ScrollPickerAdapterBuilder<T> setDataList(List<T> dataList) {
            this.dataList = dataList;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> selectedItemOffset(int offset) {
            adapter.selectedItemOffset = offset;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> visibleItemNumber(int number) {
            adapter.visibleItemNumber = number;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setDivideLineColor(String color) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, such
            // as one without the leading #.
            adapter.divideLineColor = Color.parseColor(color);
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setItemViewProvider(ItemViewProvider provider) {
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setOnClickListener(OnClickListener listener) {
            adapter.onClickListener = listener;
            return this;
        }

        /**
         * Call once, after the setters: the settings are read here, and a second call would append
         * the rows again to the same adapter.
         */
        public ScrollPickerAdapter<T> build() {
            // Row height is 45 dp in pixels: with density 2.0 that is 90 px.
            adapter.itemHeight = Math.round(45 * context.getResources().getDisplayMetrics().density);
            // Example: offset 2, 5 visible rows and 3 items give 2 nulls, 3 texts and 2 nulls, 7
            // rows; the first item then starts in slot 2 and the last can scroll into it.
            for (int i = 0; i < adapter.selectedItemOffset; i++) {
                adapter.rows.add(null);
            }
            for (T item : dataList) {
                adapter.rows.add(String.valueOf(item));
            }
            for (int i = adapter.selectedItemOffset + 1; i < adapter.visibleItemNumber; i++) {
                adapter.rows.add(null);
            }
            return adapter;
        }
    }
}
