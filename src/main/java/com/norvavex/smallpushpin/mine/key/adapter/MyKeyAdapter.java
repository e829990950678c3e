/*
 * Shows key entries in a RecyclerView, one row each with name, validity period and a button.
 * Callers fill the rows with addAll, which also stores whether the network is available.
 * onBindViewHolder combines that flag with the application's token status to decide whether the
 * button appears. A click hands that row's entry to the listener set through setItemClick, and
 * remove empties the list and redraws it.
 */
package com.norvavex.smallpushpin.mine.key.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.mine.key.bean.MyKeyBean;

import java.util.ArrayList;
import java.util.List;

public class MyKeyAdapter extends RecyclerView.Adapter<MyKeyAdapter.IdentityViewHolder> {
    private Context context;
    private LayoutInflater mInflater = null;
    private List<MyKeyBean.DataBean> data = new ArrayList<>();
    private boolean yn_network = false;//是否网络状态，默认没网络 N
    /**
     * Receives the entry of the row whose button was clicked.
     */
    private IDialogResultListener<MyKeyBean.DataBean> resultListener;

    public MyKeyAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setItemClick(IDialogResultListener<MyKeyBean.DataBean> resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public IdentityViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_key, viewGroup, false);
        return new IdentityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IdentityViewHolder holder, int position) {
        holder.tv_key_name_show.setText(data.get(position).getName());

        // TextUtils.isEmpty is true for both null and "", so a key with no end time shows the
        // fixed permanent-validity text instead of a range.
        if (TextUtils.isEmpty(data.get(position).getEndTime())) {
            holder.tv_validity_date_show.setText("永久有效");
        } else {
            // Hyphens in both times become dots and the two are joined by one hyphen; a begin time
            // of 1-2 and an end time of 3-4 display as 1.2-3.4.
            String startTime = data.get(position).getBeginTime().replace("-", ".");
            String endTime = data.get(position).getEndTime().replace("-", ".");
            holder.tv_validity_date_show.setText(startTime + "-" + endTime);
        }

        // The button shows only when both conditions hold: addAll was last given true for the
        // network flag, and the token status has password config on. Every other case hides it,
        // and GONE also frees the button's layout space.
        if (yn_network) {
            if(MyApplication.getInstance().getTokenStatu().getPasswordConfig()){
                holder.btn_key.setVisibility(View.VISIBLE);
            }else {
                holder.btn_key.setVisibility(View.GONE);
            }

        } else {
            holder.btn_key.setVisibility(View.GONE);
        }
        // The listener keeps the position from this bind call and reads the entry at that index
        // when clicked.
        holder.btn_key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position >= 0) {
                    resultListener.onDataResult(data.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Its fields are filled in the constructor by ButterKnife.bind, through the matching binding
     * class.
     */
    class IdentityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key_name_show)
        TextView tv_key_name_show;//密钥
        @BindView(R.id.tv_validity_date_show)
        TextView tv_validity_date_show;//有效期
        @BindView(R.id.btn_key)
        Button btn_key;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        public IdentityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Rows are appended after any existing ones; a null list is ignored completely and leaves the
     * network flag unchanged.
     */
    public void addAll(List<MyKeyBean.DataBean> list, boolean yn_network) {
        if (list != null) {
            this.data.addAll(list);
            this.yn_network = yn_network;
            notifyDataSetChanged();
        }
    }

    /**
     * removeAll on the list itself empties it; the view is redrawn only when there was something
     * to remove.
     */
    public void remove() {
        if (data != null && data.size() > 0) {
            this.data.removeAll(this.data);
            notifyDataSetChanged();
        }
    }

}
