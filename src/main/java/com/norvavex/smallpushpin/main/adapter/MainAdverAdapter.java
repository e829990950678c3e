/*
 * Shows advert material beans as image rows in a RecyclerView, all using one layout. Each bind
 * chooses between a placeholder, loadMainImage and loadMainImageNoMemory for the material URL. The
 * choice depends on whether the bean has a plan id, whether its end date has been passed by device
 * or stored server time, and the flag set through setNoMemory. A tap passes the whole list and the
 * row position to the registered click listener.
 */
package com.norvavex.smallpushpin.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.main.bean.AdverBean;
import com.norvavex.smallpushpin.main.bean.MergeDataBean;
import com.norvavex.smallpushpin.utils.SharedPreferenceUtils;
import com.norvavex.smallpushpin.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

//广告页面adapter
public class MainAdverAdapter extends RecyclerView.Adapter<MainAdverAdapter.MainTypeThreeViewHolder> {
    private LayoutInflater mInflater = null;
    private List<AdverBean.AdvMatListBean> data;
    private Context context;
    /**
     * Starts true. true selects loadMainImage and false selects loadMainImageNoMemory when an
     * image is loaded.
     */
    private boolean ynMemory = true;

    private IDialogResultListener<MergeDataBean> resultListener;


    public MainAdverAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.ynMemory = true;
        data = new ArrayList<>();
    }

    public List<AdverBean.AdvMatListBean> getMainAdverList() {
        // Returns the live list, so edits made by the caller skip notifyDataSetChanged.
        return this.data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public MainTypeThreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainTypeThreeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_type_three, parent, false));
    }

    @Override
    public void onBindViewHolder(MainAdverAdapter.MainTypeThreeViewHolder holder, final int position) {
        // The Long is unboxed in the comparison below, so a null end date throws
        // NullPointerException for rows that have a plan id.
        Long showEndDate = data.get(position).getEndDate();
        Long nowDate = System.currentTimeMillis() / 1000;
        Long serverTime = SharedPreferenceUtils.get("servertime", 0l);

        // Only rows with a non-null, non-zero plan id are checked for expiry. Other rows load the
        // material image whatever their end date.
        if (data.get(position).getAppPlanId() != null && data.get(position).getAppPlanId() != 0) {
            // For end date 500, device time 400 and server time 0 (never saved), the image loads.
            // Once either clock passes 500, the placeholder shows.
            if (showEndDate < nowDate || showEndDate < serverTime) {  //显示默认图片
                // This branch casts context to Activity, so the adapter must be built with an
                // Activity whenever an expired row can be bound.
                GlideUtils.loadImageNoMemery((Activity) context, R.mipmap.advertising_nonetwork, holder.iv_advertise, null);

            } else {
                if (ynMemory) {
                    GlideUtils.loadMainImage(context, R.mipmap.advertising_nonetwork, data.get(position).getMaterialInfo().getMatUrl(), holder.iv_advertise, null);
                } else {
                    GlideUtils.loadMainImageNoMemory(context, R.mipmap.advertising_nonetwork, data.get(position).getMaterialInfo().getMatUrl(), holder.iv_advertise, null);
                }

            }
        } else {
            if (ynMemory) {
                GlideUtils.loadMainImage(context, R.mipmap.advertising_nonetwork, data.get(position).getMaterialInfo().getMatUrl(), holder.iv_advertise, null);
            } else {
                GlideUtils.loadMainImageNoMemory(context, R.mipmap.advertising_nonetwork, data.get(position).getMaterialInfo().getMatUrl(), holder.iv_advertise, null);
            }
        }

        holder.item_rl_adver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnMainAdverItemClickListener != null) {
                    // Passes the adapter's whole list, not one bean, together with the position
                    // captured at bind time.
                    mOnMainAdverItemClickListener.OnMainAdverItemClickListener(data, position);
                }
            }
        });
    }

    public void remove() {
        if (data != null && data.size() > 0) {
            // Empties the list. Nothing is notified if it was already empty.
            data.removeAll(data);
            notifyDataSetChanged();
        }
    }

    public void addAll(List<AdverBean.AdvMatListBean> list) {
        if (list != null) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Takes effect only for rows bound afterwards. Rows already on screen keep their image until
     * they are rebound.
     */
    public void setNoMemory(boolean ynMemory) {  //true  带缓存  false  不带缓存
        this.ynMemory = ynMemory;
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
    private OnMainAdverItemClickListener mOnMainAdverItemClickListener;

    public void setOnMainAdverItemClickListener(OnMainAdverItemClickListener listener) {
        this.mOnMainAdverItemClickListener = listener;
    }

    public interface OnMainAdverItemClickListener {
        void OnMainAdverItemClickListener(List<AdverBean.AdvMatListBean> data, int position);
    }
}
