/*
 * Renders a week of days as date cells, one ThisWeekUtilsBean per cell. getView reuses cells
 * through a ViewHolder kept in the view tag, shows each day number and colours the cell by whether
 * the day is chosen or today. Taps go to the OnChooseClickListener with the whole list and the
 * position, and addAll replaces the contents and redraws.
 */
package com.norvavex.smallpushpin.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.main.bean.ThisWeekUtilsBean;

import java.util.ArrayList;
import java.util.List;

public class ThisWeekAdapter extends BaseAdapter {
    private List<ThisWeekUtilsBean> data;
    private LayoutInflater mInflater = null;
    private Context mContext;
    private OnChooseClickListener mOnChooseClickListener;

    public ThisWeekAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.data = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Returns the live list, not a copy, so changes made through it appear on the next redraw.
     */
    public List<ThisWeekUtilsBean> getWeek() {
        return data;
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view already carries its ViewHolder in the tag, so inflation and view lookup
        // only happen for new cells.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_this_week, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Show only the day of month, without a leading zero
        String time = data.get(position).getTime();
        // Keeps the last two characters, then strips a leading zero: a time ending "05" gives "5",
        // one ending "12" stays "12". The string must be at least two characters long.
        String day = time.substring(time.length()-2, time.length());
        if (day.startsWith("0")) {
            day = day.substring(day.length()-1, day.length());
        }
        holder.tv_date.setText(day);

        // Chosen wins over today: a chosen day gets the highlight style even when it is also
        // today, and only unchosen days check isToday.
        if (data.get(position).isChoose()) {
            holder.tv_date.setBackgroundResource(R.drawable.main_this_week_oval_fcbd23);
            holder.tv_date.setTextColor(mContext.getResources().getColor(R.color.COLOR_WHITE_FFFFFF));
        } else {
            if (data.get(position).isToday()) {
                holder.tv_date.setBackgroundResource(R.drawable.main_this_week_oval_f0f0f0);
                holder.tv_date.setTextColor(mContext.getResources().getColor(R.color.COLOR_BLACK_FCBD23));
            } else {
                holder.tv_date.setBackgroundResource(R.drawable.main_this_week_oval_f0f0f0);
                holder.tv_date.setTextColor(mContext.getResources().getColor(R.color.COLOR_BLACK_333333));
            }
        }

        holder.tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChooseClickListener != null) {
                    // The listener gets the adapter's own list, so it can change flags in place
                    // and then refresh.
                    mOnChooseClickListener.OnItemChooseClickListener(data, position);
                }
            }
        });

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_date)
        public TextView tv_date;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void addAll(List<ThisWeekUtilsBean> list){
        if (list != null) {
            // Replaces the previous week, unlike MainCourseAdapter.addAll, which appends; a null
            // list keeps the old contents.
            data.clear();
            data.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    public void setOnChooseClickListener(OnChooseClickListener onChooseClickListener) {
        this.mOnChooseClickListener = onChooseClickListener;
    }

    public interface OnChooseClickListener {
        void OnItemChooseClickListener(List<ThisWeekUtilsBean> data, int position);
    }
}
