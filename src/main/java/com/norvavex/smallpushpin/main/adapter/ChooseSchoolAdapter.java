/*
 * Shows building-name beans as rows in a RecyclerView and reports the tapped bean to a dialog
 * result listener. Callers fill the list with addAll and empty it with remove. The click handler
 * calls the listener without a null check, so setItemClick must run before any row is tapped. Each
 * holder has its two views bound by ButterKnife when it is created.
 */
package com.norvavex.smallpushpin.main.adapter;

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
import com.norvavex.smallpushpin.main.bean.AllBuildingNameBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseSchoolAdapter extends RecyclerView.Adapter<ChooseSchoolAdapter.IdentityViewHolder> {
    private LayoutInflater mInflater;
    private List<AllBuildingNameBean.DataBean> data;
    private Context context;
    private IDialogResultListener<AllBuildingNameBean.DataBean> resultListener;

    public ChooseSchoolAdapter(Context context) {
        mInflater = null;
        mInflater = LayoutInflater.from(context);
        data = new ArrayList<AllBuildingNameBean.DataBean>();
        this.context = context;
    }

    public void setItemClick(IDialogResultListener<AllBuildingNameBean.DataBean> resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public IdentityViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflates with the stored context instead of mInflater. attachToRoot is false, so the
        // RecyclerView adds the row itself.
        return new IdentityViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_school, parent, false));
    }

    @Override
    public void onBindViewHolder(IdentityViewHolder holder, final int position) {
        holder.tv_school_name.setText(data.get(position).getName());

        // The handler keeps the position from bind time, so a tap reports data.get(position) as
        // the list stood when the row was last bound.
        holder.rl_school_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultListener.onDataResult(data.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void addAll(List<AllBuildingNameBean.DataBean> list) {
        if (list != null) {
            data.addAll(list);
            // notifyDataSetChanged redraws every row, not only the appended ones.
            notifyDataSetChanged();
        }
    }

    public void remove() {
        if (data != null && data.size() > 0) {
            // Removing the list from itself empties it. No refresh is sent when the list was
            // already empty.
            data.removeAll(data);
            notifyDataSetChanged();
        }
    }

    class IdentityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_school_name)
        TextView tv_school_name;
        @BindView(R.id.rl_school_name)
        RelativeLayout rl_school_name;

        public IdentityViewHolder(View itemView) {
            super(itemView);
            // Fills both @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
