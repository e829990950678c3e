/*
 * Backs the clock RecyclerView with an in-memory list of strings, one row per string, and shows
 * each string in the row's date text. addAll appends to the list and remove empties it, each
 * followed by a full notifyDataSetChanged. getAllData returns the list itself, not a copy, so a
 * caller that modifies it must notify the adapter.
 */
package com.norvavex.smallpushpin.mine.clock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;

import java.util.ArrayList;
import java.util.List;

public class ClockAdapter extends RecyclerView.Adapter<ClockAdapter.IdentityViewHolder> {
    private LayoutInflater mInflater = null;
    private List<String> data = new ArrayList<>();
    private Context context;
    private IDialogResultListener<String> resultListener;

    public ClockAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setItemClick(IDialogResultListener<String> resultListener){
        this.resultListener=resultListener;
    }

    @Override
    public IdentityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_student_clock, parent, false);
        return new IdentityViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(IdentityViewHolder holder, int position) {
        // Only tvDate is set from the data; tvStatus keeps whatever text the row layout gives it.
        holder.tvDate.setText(data.get(position));
    }

    public List<String> getAllData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return null == data ? 0 : data.size();
    }

    /**
     * A null list is ignored without a refresh, while an empty list still triggers
     * notifyDataSetChanged.
     */
    public void addAll(List<String> data) {
        if (data != null) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void remove() {
        if (null != data && data.size() > 0) {
            // removeAll with the list as its own argument clears every element; the size check
            // skips the refresh when the list is already empty.
            data.removeAll(data);
            this.notifyDataSetChanged();
        }
    }

    class IdentityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public IdentityViewHolder(View itemView) {
            super(itemView);
            // Fills tvDate and tvStatus through the matching ViewBinding class, so both ids must
            // exist in item_student_clock.
            ButterKnife.bind(this, itemView);
        }
    }
}
