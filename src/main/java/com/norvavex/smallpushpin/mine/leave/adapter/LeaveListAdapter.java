/*
 * Lists leave applications in a RecyclerView, one recycle_item_leave row each. Each row shows a
 * status icon, the status name, the type, the begin and end dates and a shortened creation time.
 * Data enters only through addAll, which appends, and leaves only through remove, which empties
 * the list, so replacing the contents takes remove followed by addAll. ButterKnife fills each
 * row's views through the holder's annotated fields. Tapping a row passes that row's bean to the
 * listener given to setItemClick, which has to be set before any row is tapped.
 */
package com.norvavex.smallpushpin.mine.leave.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.mine.leave.bean.LeaveListBean;

import java.util.ArrayList;
import java.util.List;

public class LeaveListAdapter extends RecyclerView.Adapter<LeaveListAdapter.IdentityViewHolder> {
    private LayoutInflater mInflater = null;
    /**
     * Starts empty and is never reassigned, so the adapter always has a list to append to and to
     * count.
     */
    private List<LeaveListBean.BuildingLeaveApplicationListBean> data = new ArrayList<>();
    private Context context;
    private IDialogResultListener<LeaveListBean.BuildingLeaveApplicationListBean> resultListener;

    public LeaveListAdapter(Context context) {
        this.context = context;
        //初始化布局加载器
        mInflater = LayoutInflater.from(context);
    }

    public void setItemClick(IDialogResultListener<LeaveListBean.BuildingLeaveApplicationListBean> resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public IdentityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView and leaves attaching it to the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.recycle_item_leave, parent, false);
        return new IdentityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final IdentityViewHolder holder, final int position) {
        // 按状态切换图标和左侧背景
        switch (data.get(position).getStatus()) {
            // Status 2 alone gets the red left background; 3, 4 and 5 use white, each with its own
            // icon. Any other status gets the layout's look: no icon on white.
            case 2:
                holder.icon.setImageResource(R.mipmap.leave_auditing);
                holder.rlLeft.setBackgroundResource(R.drawable.shape_red_left_radius_8);
                break;
            case 3:
                holder.icon.setImageResource(R.mipmap.leave_audited);
                holder.rlLeft.setBackgroundResource(R.drawable.shape_white_left_radius_8);
                break;
            case 4:
                holder.icon.setImageResource(R.mipmap.leave_unaudited);
                holder.rlLeft.setBackgroundResource(R.drawable.shape_white_left_radius_8);
                break;
            case 5:
                holder.icon.setImageResource(R.mipmap.revoke);
                holder.rlLeft.setBackgroundResource(R.drawable.shape_white_left_radius_8);
                break;
            default:
                holder.icon.setImageDrawable(null);
                holder.rlLeft.setBackgroundResource(R.drawable.shape_white_left_radius_8);
                break;
        }
        // Appending an empty string turns the name into text, so a null name shows as the word
        // null.
        holder.tvStatus.setText(data.get(position).getStatusName() + "");
        holder.tv1.setText("请假类型：" + data.get(position).getTypeName());
        holder.tv2.setText("开始日期：" + data.get(position).getBeginDate());
        holder.tv3.setText("结束日期：" + data.get(position).getEndDate());
        // Only the first 10 characters are shown, so a 19-character timestamp is cut to 10. A null
        // value shows nothing, and one of 10 characters or fewer is shown as it is.
        if (data.get(position).getCreatedTime() != null && data.get(position).getCreatedTime().length() > 10) {
            holder.tvDate.setText(data.get(position).getCreatedTime().substring(0, 10));
        } else {
            holder.tvDate.setText(data.get(position).getCreatedTime());
        }
        // The listener captures the position at bind time. addAll and remove both call
        // notifyDataSetChanged, which rebinds rows so the captured value follows the current list.
        holder.itemRl.setOnClickListener(new View.OnClickListener() {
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

    public void addAll(List<LeaveListBean.BuildingLeaveApplicationListBean> list) {
        if (list != null) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void remove() {
        if (data != null && data.size() > 0) {
            // Removing a list's elements from itself empties it, the same as clear.
            data.removeAll(data);
            notifyDataSetChanged();
        }
    }

    class IdentityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_equipment_icon)
        ImageView icon;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.tv_3)
        TextView tv3;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.item_rl)
        RelativeLayout itemRl;
        @BindView(R.id.rl_left)
        RelativeLayout rlLeft;

        public IdentityViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView through the matching
            // ViewBinding class, and throws if a required view is absent.
            ButterKnife.bind(this, itemView);
        }
    }

}
