/*
 * Shows leave types as tappable rows in the item_leave_type_pop layout and reports the tapped
 * type's bean to the listener set by setItemClick. addAll grows the list and remove empties it,
 * and both call notifyDataSetChanged so every row is rebound. LeaveTypePopAdapter binds the same
 * layout as a CheckBox, but here only its text is used and no selection flag is touched.
 */
package com.norvavex.smallpushpin.mine.leave.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.mine.leave.bean.LeaveApplicationTypeBean;

import java.util.ArrayList;
import java.util.List;

public class LeaveTypeAdapter extends RecyclerView.Adapter<LeaveTypeAdapter.IdentityViewHolder> {
    private LayoutInflater mInflater = null;
    private List<LeaveApplicationTypeBean.TypeListBean> data = new ArrayList<>();
    private Context context;
    private IDialogResultListener<LeaveApplicationTypeBean.TypeListBean> resultListener;

    public LeaveTypeAdapter(Context context) {
        this.context = context;
        //初始化布局加载器
        mInflater = LayoutInflater.from(context);
    }

    public void setItemClick(IDialogResultListener<LeaveApplicationTypeBean.TypeListBean> resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public IdentityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_leave_type_pop, parent, false);
        return new IdentityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final IdentityViewHolder holder, final int position) {
        // The empty-string append converts the name to text, so a null name reads as null.
        holder.tvLeaveType.setText(data.get(position).getName() + "");
        // Clicks are taken on the row container, not the label. The position is captured at bind
        // time, and the listener must already be set.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position >= 0) {
                    resultListener.onDataResult(data.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void addAll(List<LeaveApplicationTypeBean.TypeListBean> list) {
        if (list != null) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void remove() {
        if (data != null && data.size() > 0) {
            // Removing every element of the list from itself leaves it empty.
            data.removeAll(data);
            notifyDataSetChanged();
        }
    }

    class IdentityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_leave_type)
        TextView tvLeaveType;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public IdentityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
