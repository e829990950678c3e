/*
 * Shows a list of notices in a RecyclerView, one row per NoticeBean.DataBean. Callers fill the
 * list with addAll and empty it with remove, and each call redraws the whole list. For each row,
 * onBindViewHolder sets the title, a shortened body, the date and a read or unread icon. Tapping a
 * row passes that row's bean to the listener set through setItemClick, if there is one.
 */
package com.norvavex.smallpushpin.mine.notice.adapter;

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
import com.norvavex.smallpushpin.mine.notice.bean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.IdentityViewHolder> {

    private LayoutInflater mInflater = null;
    /**
     * The adapter owns this list and it starts empty, so getItemCount is 0 until addAll is called.
     */
    private List<NoticeBean.DataBean> data = new ArrayList<>();
    private Context context;
    /**
     * This may stay null. The click handler checks for null, so rows can be tapped safely before
     * setItemClick is called.
     */
    private IDialogResultListener<NoticeBean.DataBean> resultListener;

    public void setItemClick(IDialogResultListener<NoticeBean.DataBean> listener){
        this.resultListener = listener;
    }

    public NoticeAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public IdentityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false takes layout params from the RecyclerView without
        // attaching the row, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice, parent, false);
        return new IdentityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IdentityViewHolder holder, final int position) {
        holder.tv_title.setText(data.get(position).getName());
        // The body is cut to its first 30 characters; for example, a 45-character notice shows
        // characters 0 to 29.
        String content = data.get(position).getContent();
        if (content.length() > 30){
            content = content.substring(0,30);
        }
        // An end ellipsis is set only for text without a line break, so a multi-line body is shown
        // as it is laid out.
        if (!content.contains("\n")){
            holder.tv_content.setEllipsize(TextUtils.TruncateAt.END);
        }
        holder.tv_content.setText(content);
        holder.tv_date.setText(data.get(position).getCreatedTime());
        // The icon comes from the bean's read flag, so it only changes after the data is replaced
        // and rebound.
        if (data.get(position).isHaveRead()){
            holder.iv_click.setImageResource(R.mipmap.news_have_read);
        }else {
            holder.iv_click.setImageResource(R.mipmap.news_unread);
        }
        // The listener uses the position given to this bind call to look up the bean when the row
        // is tapped.
        holder.item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resultListener != null){
                    resultListener.onDataResult(data.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is never reassigned here, but a null list would still report zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Holds one row's views. Its fields are filled by the generated binding when the constructor
     * calls ButterKnife.bind.
     */
    class IdentityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_click)
        ImageView iv_click;
        @BindView(R.id.item_rl)
        RelativeLayout item_rl;

        public IdentityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * New items are appended after the existing ones, and a null list changes nothing and does not
     * notify.
     */
    public void addAll(List<NoticeBean.DataBean> list) {
        if (list != null) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears every item and refreshes the list, but skips the refresh when the list is already
     * empty.
     */
    public void remove(){
        if (data != null && data.size()>0){
            data.removeAll(data);
            notifyDataSetChanged();
        }
    }

}
