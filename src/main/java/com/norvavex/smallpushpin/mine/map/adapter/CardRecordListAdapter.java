/*
 * Shows a list of punch records in a RecyclerView, with one row per record holding its sign time
 * and an icon for its status. Rows are appended with addAll and wiped with remove, and each of
 * these refreshes the whole list. IdentityViewHolder holds the two row views.
 */
package com.norvavex.smallpushpin.mine.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.mine.map.bean.CardRecorrdListBean;
import com.norvavex.smallpushpin.mine.notice.bean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

public class CardRecordListAdapter extends RecyclerView.Adapter<CardRecordListAdapter.IdentityViewHolder> {


    private LayoutInflater mInflater = null;
    /**
     * Starts empty and is the only source read by getItemCount and onBindViewHolder.
     */
    private List<CardRecorrdListBean.DataBean> data = new ArrayList<>();

    private Context context;
    private IDialogResultListener<NoticeBean.DataBean> resultListener;

    public CardRecordListAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
    }

    public void setItemClick(IDialogResultListener<NoticeBean.DataBean> resultListener) {
        this.resultListener = resultListener;

    }


    @Override
    public CardRecordListAdapter.IdentityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_record_list,parent,false);
        return new CardRecordListAdapter.IdentityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardRecordListAdapter.IdentityViewHolder holder, int position) {
        holder.tv_time.setText(data.get(position).getSignTime());
        // Only status 1 gets the yes icon; 0, 2 or any other value shows the no icon.
        if (data.get(position).getStatus()==1){
            holder.iv_card_state.setImageResource(R.mipmap.punch_clock_yes);
        }else {
            holder.iv_card_state.setImageResource(R.mipmap.punch_clock_no);
        }

    }

    /**
     * Returns the adapter's own list rather than a copy, so edits through it change what is bound
     * but are not shown until a notify call.
     */
    public List<CardRecorrdListBean.DataBean> getAllData() {
        return data;
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    /**
     * Appends after existing rows instead of replacing them, so a reload needs remove() first. A
     * null list is ignored with no refresh, while an empty list still triggers one.
     */
    public void addAll(List<CardRecorrdListBean.DataBean> res) {
        if (res != null) {
            data.addAll(res);
            notifyDataSetChanged();
        }
    }

    /**
     * 清空
     */
    public void remove() {
        // An already empty list causes no refresh.
        if (data != null && data.size() > 0) {
            data.removeAll(data);
            notifyDataSetChanged();
        }
    }



    class IdentityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.iv_card_state)
        ImageView iv_card_state;

        public IdentityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
