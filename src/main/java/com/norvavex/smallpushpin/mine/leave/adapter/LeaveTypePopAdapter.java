/*
 * Shows leave types as single-choice checkboxes in item_leave_type_pop rows, with each checked
 * state read from the bean's select flag. Tapping a checkbox clears the flag on every other bean
 * and hands the tapped bean to the listener set by setItemClick. addAll appends and remove empties
 * the list, and each is followed by a full rebind.
 */
package com.norvavex.smallpushpin.mine.leave.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.mine.leave.bean.LeaveApplicationTypeBean;

import java.util.ArrayList;
import java.util.List;

public class LeaveTypePopAdapter extends RecyclerView.Adapter<LeaveTypePopAdapter.IdentityViewHolder> {
    private List<LeaveApplicationTypeBean.TypeListBean> data = new ArrayList<>();
    private Context context;
    private IDialogResultListener<LeaveApplicationTypeBean.TypeListBean> resultListener;

    public LeaveTypePopAdapter(Context context) {
        this.context = context;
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
        holder.tvLeaveType.setText(data.get(position).getName());
        // The checked state is restored from the bean on every bind, so a recycled row does not
        // keep the previous item's tick.
        holder.tvLeaveType.setChecked(data.get(position).isSelect());
        holder.tvLeaveType.setOnClickListener((view) -> {
            // 取消其他项的选中状态
            for (int j = 0; j < data.size(); j++) {
                if (j != position) {
                    data.get(j).setSelect(false);
                }
            }
            if (position >= 0) {
                resultListener.onDataResult(data.get(position));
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
            // Removing the list's elements from itself empties it, the same as clear.
            data.removeAll(data);
            notifyDataSetChanged();
        }
    }

    interface OnItemClickListener {
        //设置点击接口
        void OnItemClick();
    }

    class IdentityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_leave_type)
        CheckBox tvLeaveType;

        public IdentityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
