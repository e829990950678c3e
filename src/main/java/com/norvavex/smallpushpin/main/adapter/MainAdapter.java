/*
 * Renders a mixed list of merged beans in a RecyclerView with three row layouts: course details,
 * an explanation row and an advert image. Each bean's type picks the view type, which
 * onCreateViewHolder uses to choose a layout and onBindViewHolder uses to fill it. Advert rows
 * compare the bean's end time with the device clock and with a server time kept in shared
 * preferences, and show a placeholder once either has passed it. Only advert rows report taps,
 * through the item click listener.
 */
package com.norvavex.smallpushpin.main.adapter;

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
import com.norvavex.smallpushpin.main.bean.MergeDataBean;
import com.norvavex.smallpushpin.utils.SharedPreferenceUtils;
import com.norvavex.smallpushpin.utils.glide.GlideCacheUtil;
import com.norvavex.smallpushpin.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater = null;
    private List<MergeDataBean> data;
    private Context context;
    private IDialogResultListener<MergeDataBean> resultListener;

    /**
     * These values equal the bean type numbers 1 to 3, so each bean type is also its view type.
     */
    public final int TYPE_ONE = 1;
    public final int TYPE_TWO = 2;
    public final int TYPE_THREE = 3;

    public MainAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        data = new ArrayList<MergeDataBean>();
    }

    @Override
    public int getItemViewType(int position) {
        // Calls getType up to three times. Any type other than 1, 2 or 3 gives 0, which matches no
        // case in onCreateViewHolder or onBindViewHolder.
        if (data.get(position).getType() == 1) {
            return TYPE_ONE;
        } else if (data.get(position).getType() == 2) {
            return TYPE_TWO;
        } else if (data.get(position).getType() == 3) {
            return TYPE_THREE;
        }
        return 0;
    }

    public List<MergeDataBean> getMergeDataList() {
        // Returns the adapter's own list, so changes made by the caller skip the notify calls in
        // addAll and remove.
        return this.data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false in every case, so the RecyclerView attaches the row itself.
        switch (viewType) {
            case TYPE_ONE:
                return new MainTypeOneViewHolder(mInflater.inflate(R.layout.item_main_type_one, parent, false));
            case TYPE_TWO:
                return new MainTypeTwoViewHolder(mInflater.inflate(R.layout.item_main_type_two, parent, false));
            case TYPE_THREE:
                return new MainTypeThreeViewHolder(mInflater.inflate(R.layout.item_main_type_three, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Recomputes the type from the bean instead of asking the holder, so each cast below
        // assumes the holder was created for the same type.
        switch (getItemViewType(position)) {
            case TYPE_ONE:
                MainTypeOneViewHolder courseHolder = (MainTypeOneViewHolder) holder;
                courseHolder.tv_class_name.setText(data.get(position).getCourseName());
                courseHolder.tv_start_time.setText(data.get(position).getBeginTime());
                courseHolder.tv_end_time.setText(data.get(position).getEndTime());
                courseHolder.tv_classroom.setText(data.get(position).getClassroom());
                courseHolder.tv_teacher.setText(data.get(position).getTeacherName());
                break;

            // Explanation rows keep their inflated content; tv_explain is bound but not set here.
            case TYPE_TWO:
                break;

            case TYPE_THREE:
                MainTypeThreeViewHolder adverHolder = (MainTypeThreeViewHolder) holder;
                ImageView iv_advertise = adverHolder.iv_advertise;
                // The end time is a string compared against seconds. parseLong throws
                // NumberFormatException if the string is not a plain number.
                Long endTime = Long.parseLong(data.get(position).getEndTime());
                Long nowDate = System.currentTimeMillis() / 1000;
                // servertime falls back to 0 when it was never saved, so in that case only the
                // device clock decides expiry.
                Long serverTime = SharedPreferenceUtils.get("servertime", 0l);
                // With endTime 1000, device time 900 and server time 1200, the advert counts as
                // expired because the server time has passed it.
                if (endTime < nowDate || endTime < serverTime) {
                    iv_advertise.setImageResource(R.mipmap.advertising_no_network);
                    // clearImageAllCache runs on every bind of an expired advert row.
                    GlideCacheUtil.getInstance().clearImageAllCache(context);
                } else {
                    GlideUtils.loadMainImage(context, R.mipmap.advertising_no_network, data.get(position).getMaterialInfoBean().getMatUrl(), iv_advertise, null);
                }
                // Captures the bind-time position and passes the bean at that index. Nothing
                // happens until a listener is set.
                adverHolder.item_rl_adver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnMainItemClickListener != null) {
                            mOnMainItemClickListener.OnMainItemClickListener(data.get(position), position);
                        }
                    }
                });
                break;
        }
    }

    public void remove() {
        if (data != null && data.size() > 0) {
            // Removing the list from itself empties it. Nothing is notified if it was already
            // empty.
            data.removeAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends the list and reports its rows as inserted after the ones already held.
     */
    public void addAll(List<MergeDataBean> list) {
        if (list != null) {
            data.addAll(list);
            notifyItemRangeInserted(data.size() - list.size(), list.size());
        }
    }

    class MainTypeOneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_name)
        TextView tv_class_name;
        @BindView(R.id.tv_start_time)
        TextView tv_start_time;
        @BindView(R.id.tv_end_time)
        TextView tv_end_time;
        @BindView(R.id.tv_classroom)
        TextView tv_classroom;
        @BindView(R.id.tv_teacher)
        TextView tv_teacher;

        public MainTypeOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MainTypeTwoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_explain)
        TextView tv_explain;

        public MainTypeTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MainTypeThreeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_advertise)
        ImageView iv_advertise;
        @BindView(R.id.item_rl_adver)
        RelativeLayout item_rl_adver;

        public MainTypeThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /*设置item点击事件*/
    private OnMainItemClickListener mOnMainItemClickListener;

    /**
     * Passing null turns advert taps off, since the handler checks for null.
     */
    public void setOnMainItemClickListener(OnMainItemClickListener listener) {
        this.mOnMainItemClickListener = listener;
    }

    /**
     * Called only for advert rows, with the tapped bean and its position from bind time.
     */
    public interface OnMainItemClickListener {
        void OnMainItemClickListener(MergeDataBean item, int position);
    }
}
