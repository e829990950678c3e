/*
 * Feeds a grid of week cells from a list of SchoolClassBean.WeekListBean. Each cell is drawn in
 * selected or unselected colors from its choose flag, and a tap passes the whole list and the
 * tapped index to one registered listener. The add and remove methods change the list and call
 * notifyDataSetChanged so the grid redraws. Each selection flag is armed by its setInit method and
 * then only cleared by its getter's scan, so setInit must run before each fresh check.
 */
package com.norvavex.smallpushpin.schooltimetable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.schooltimetable.bean.SchoolClassBean;

import java.util.ArrayList;
import java.util.List;

public class ClassWeekGridTypeTwoAdapter extends BaseAdapter {

    /*选择全部置位*/
    private boolean single_yn;
    /**
     * A new adapter starts with all three flags false, and a getter only ever clears its flag, so
     * without the matching setInit call it returns false.
     */
    private boolean double_yn;
    private boolean all_yn;

    private Context context;
    private LayoutInflater mInflater = null;
    private List<SchoolClassBean.WeekListBean> data;
    private boolean enable = true;

    /*回调接口*/
    public interface OnChooseClickListener {
        /**
         * The listener gets the adapter's own list object, so changes made to it show once
         * notifyDataSetChanged is called.
         */
        public void OnItemChooseClickListener(List<SchoolClassBean.WeekListBean> data, int index);
    }

    private OnChooseClickListener mOnChooseClickListener;

    public ClassWeekGridTypeTwoAdapter(Context ctx) {
        context = ctx;
        mInflater = LayoutInflater.from(ctx);
        data = new ArrayList<SchoolClassBean.WeekListBean>();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Cells are inflated once and then reused; the holder kept in the tag saves the id lookup
        // on reuse.
        if (convertView == null) {
            mInflater = LayoutInflater.from(context);
            convertView = mInflater.inflate(R.layout.item_class_week_grid_typetwo, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        if (data.get(position).getChoose_yn()) {
            holder.tv_specific_week.setBackground(context.getResources().getDrawable(R.color.COLOR_BLACK_FCBD23));
            holder.tv_specific_week.setTextColor(context.getResources().getColor(R.color.COLOR_WHITE_FFFFFF));
        } else {
            holder.tv_specific_week.setBackground(context.getResources().getDrawable(R.color.COLOR_GRAY_F5F5F5));
            holder.tv_specific_week.setTextColor(context.getResources().getColor(R.color.COLOR_BLACK_999999));
        }
        holder.tv_specific_week.setText(data.get(position).getWeek() + "");


        // A fresh listener is set on every bind, so a reused cell reports the position it now
        // shows, not the one it was first made for.
        holder.tv_specific_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChooseClickListener != null) {
                    mOnChooseClickListener.OnItemChooseClickListener(data, position);
                }
            }
        });


        return convertView;
    }


    public void remove() {
        if (data!=null && data.size() > 0) {
            // Passing the list to its own removeAll empties it; the size check skips the redraw
            // when the list is already empty.
            data.removeAll(data);
            notifyDataSetChanged();
        }
    }

    public List<SchoolClassBean.WeekListBean> getList() {
        return data;
    }


    static class ViewHolder {
        @BindView(R.id.tv_specific_week)
        TextView tv_specific_week;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public void setInitSingleYn() {
        single_yn = true;
    }

    /**
     * Stays true only if the flag was armed, every even index is chosen and every odd index is
     * not. For example, [chosen, not, chosen] keeps it true, while [chosen, chosen] clears it at
     * index 1. An empty list returns the flag unchanged.
     */
    public boolean getSingleYn() {
        for (int i = 0; i < data.size(); i++) {
            if (i % 2 == 0) {
                if (!data.get(i).getChoose_yn()) {

                    single_yn = false;
                    break;
                }
            } else {
                if (data.get(i).getChoose_yn()) {

                    single_yn = false;
                    break;
                }

            }
        }
        return single_yn;
    }

    public void setInitDoubleYn() {
        double_yn = true;
    }

    /**
     * This is the reverse pattern of getSingleYn: even indices must be unchosen and odd ones
     * chosen. So [not, chosen] keeps an armed flag, while [chosen] clears it at index 0.
     */
    public boolean getDoubleYn() {
        for (int i = 0; i < data.size(); i++) {
            if (i % 2 == 0) {
                if (data.get(i).getChoose_yn()) {

                    double_yn = false;
                    break;
                }

            } else {
                if (!data.get(i).getChoose_yn()) {

                    double_yn = false;
                    break;
                }
            }
        }
        return double_yn;
    }

    public void setInitAllYn() {
        all_yn = true;
    }

    /**
     * Clears the flag at the first unchosen item. After that, later calls return false even when
     * every item is chosen, until setInitAllYn runs again.
     */
    public boolean getAllYn() {
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).getChoose_yn()) {
                all_yn = false;
                break;
            }
        }
        return all_yn;
    }

    public void addOne(SchoolClassBean.WeekListBean item) {
        if (item != null) {
            data.add(item);
            notifyDataSetChanged();
        }
    }

    public List<SchoolClassBean.WeekListBean> getAll() {
        if (data != null) {
            return data;
        }
        return null;
    }

    /**
     * Only negative indices are skipped; an index at or past the size makes List.remove throw
     * IndexOutOfBoundsException.
     */
    public void removeOne(int index) {
        if (index >= 0) {
            data.remove(index);
            notifyDataSetChanged();
        }
    }


    /**
     * Items are added after the current ones rather than replacing them, so call remove first to
     * swap in a new list.
     */
    public void addAll(List<SchoolClassBean.WeekListBean> entities) {
        if (entities != null) {
            data.addAll(entities);
            notifyDataSetChanged();
        }
    }


    public void setOnChooseClickListener(OnChooseClickListener mOnChooseClickListener) {
        this.mOnChooseClickListener = mOnChooseClickListener;
    }

}
