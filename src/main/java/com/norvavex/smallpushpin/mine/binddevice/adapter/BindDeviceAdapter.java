/*
 * Backs a RecyclerView list of building devices with an internal list and fills each row from one
 * device entry. Bind-button taps go to a listener supplied by the caller. Callers append entries
 * with addAll or clear them with remove, and both refresh the whole list. onBindViewHolder then
 * reads the entry at the row's position to set the text fields, the status images and the click
 * handler. setItemClick must be called before any row's bind button is tapped.
 */
package com.norvavex.smallpushpin.mine.binddevice.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.norvavex.smallpushpin.mine.binddevice.bean.QuaryBuildDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class BindDeviceAdapter extends RecyclerView.Adapter<BindDeviceAdapter.IdentityViewHolder> {
    private LayoutInflater mInflater = null;
    /**
     * Starts empty and is never reassigned, so getItemCount, addAll and remove all work on this
     * one instance.
     */
    private List<QuaryBuildDeviceBean.DataBean.BuildingDeviceListBean> data = new ArrayList<>();
    private Context context;

    public BindDeviceAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    private IDialogResultListener<QuaryBuildDeviceBean.DataBean.BuildingDeviceListBean> resultListener;

    public void setItemClick(IDialogResultListener<QuaryBuildDeviceBean.DataBean.BuildingDeviceListBean> resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public BindDeviceAdapter.IdentityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bind_device, parent, false);
        return new IdentityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BindDeviceAdapter.IdentityViewHolder holder, final int position) {
        // Each of the four text fields falls back to the same placeholder text when its value is
        // null or empty.
        if (TextUtils.isEmpty(data.get(position).getName())) {
            holder.tv_key_name_show.setText("暂无");
        } else {
            holder.tv_key_name_show.setText(data.get(position).getName());
        }

        if (TextUtils.isEmpty(data.get(position).getMac())) {
            holder.tv_mac_show.setText("暂无");
        } else {
            holder.tv_mac_show.setText(data.get(position).getMac());
        }

        if (!TextUtils.isEmpty(data.get(position).getPositionDescription())) {
            holder.tv_validity_date_show.setText(data.get(position).getPositionDescription());
        } else {
            holder.tv_validity_date_show.setText("暂无");
        }

        if (!TextUtils.isEmpty(data.get(position).getCode())) {
            holder.tv_code_show.setText(data.get(position).getCode());
        } else {
            holder.tv_code_show.setText("暂无");
        }

        // Only status 2 shows the unbind button with the bound picture. Any other status, such as
        // 0 or 1, shows the bind button with the unbound picture.
        if (data.get(position).getStatus() != 2) {
            holder.iv_bind.setImageResource(R.mipmap.button_bind);
            holder.iv_photo.setImageResource(R.mipmap.not_binding_status);
        } else {
            holder.iv_bind.setImageResource(R.mipmap.button_unbind);
            holder.iv_photo.setImageResource(R.mipmap.binding_status);
        }

        holder.iv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check and receives the entry at the
                // position captured when this row was bound.
                resultListener.onDataResult(data.get(position));
            }
        });
    }

    class IdentityViewHolder extends RecyclerView.ViewHolder {
        public IdentityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.tv_key_name_show)
        TextView tv_key_name_show;
        @BindView(R.id.tv_validity_date_show)
        TextView tv_validity_date_show;
        @BindView(R.id.tv_code_show)
        TextView tv_code_show;
        @BindView(R.id.iv_bind)
        ImageView iv_bind;
        @BindView(R.id.tv_mac_show)
        TextView tv_mac_show;
        @BindView(R.id.iv_photo)
        ImageView iv_photo;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
    }

    /**
     * Returns the internal list itself, so changes made through it skip notifyDataSetChanged and
     * the caller has to refresh the adapter.
     */
    public List<QuaryBuildDeviceBean.DataBean.BuildingDeviceListBean> getAllData() {
        return this.data;
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * A null list is ignored. Otherwise the entries are appended after the existing ones, so
     * passing the same list twice shows its entries twice.
     */
    public void addAll(List<QuaryBuildDeviceBean.DataBean.BuildingDeviceListBean> list) {
        if (list != null) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空当前List的数据
     */
    public void remove() {
        if (data != null && data.size() > 0) {
            // Removing every element of the list from itself leaves it empty. An already empty
            // list skips the refresh.
            data.removeAll(data);
            notifyDataSetChanged();
        }
    }
}
