/*
 * Shows the same week grid as CmClassWeekGridAdapter, built from CmAllWeekBean items with the same
 * colors for selected and unselected cells. Here, however, every cell is disabled on bind, so the
 * selection is displayed rather than changed by taps. The add and remove methods change the list
 * and call notifyDataSetChanged. The selection flags use the same order of calls: a setInit method
 * arms a flag, then its getter scans the list and may clear it.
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

import java.util.ArrayList;
import java.util.List;

public class CmClassWeekGridTypeTwoAdapter extends BaseAdapter {

    /*选择全部置位*/
    private boolean single_yn;
    /**
     * All three start false; a getter only clears its flag, so setInit must run first for a getter
     * to return true.
     */
    private boolean double_yn;
    private boolean all_yn;

    private Context context;
    private LayoutInflater mInflater = null;
    private List<CmAllWeekBean> data;

    /*回调接口*/
    public interface OnCmChooseClickListener {
        /**
         * The listener receives the adapter's own list together with the tapped index.
         */
        public void OnItemCmChooseClickListener(List<CmAllWeekBean> data, int index);
    }

    private OnCmChooseClickListener mOnCmChooseClickListener;

    public CmClassWeekGridTypeTwoAdapter(Context ctx) {
        context = ctx;
        mInflater = LayoutInflater.from(ctx);
        data = new ArrayList<CmAllWeekBean>();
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
        // The first bind of a cell inflates it and stores its holder in the tag; later binds reuse
        // both.
        if (convertView == null) {
            mInflater = LayoutInflater.from(context);
            convertView = mInflater.inflate(R.layout.item_cmclass_week_grid_typetwo, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.tv_specific_week.setText(data.get(position).getWeek() + "");
        // A disabled view does not perform clicks, so the listener set below does not fire while
        // the cell stays disabled.
        holder.tv_specific_week.setEnabled(false);
        holder.tv_specific_week.setClickable(false);
        // choose_yn is unboxed, so each bean must hold true or false here; null throws
        // NullPointerException.
        if (data.get(position).getChoose_yn()) {
            holder.tv_specific_week.setBackground(context.getResources().getDrawable(R.color.COLOR_BLACK_FCBD23));
            holder.tv_specific_week.setTextColor(context.getResources().getColor(R.color.COLOR_WHITE_FFFFFF));
        } else {
            holder.tv_specific_week.setBackground(context.getResources().getDrawable(R.color.COLOR_GRAY_F5F5F5));
            holder.tv_specific_week.setTextColor(context.getResources().getColor(R.color.COLOR_BLACK_999999));
        }


        holder.tv_specific_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCmChooseClickListener != null) {
                    mOnCmChooseClickListener.OnItemCmChooseClickListener(data, position);
                }
            }
        });


        return convertView;
    }


    public void remove() {
        if (data!=null && data.size() > 0) {
            // A list removed from itself ends up empty; the redraw is skipped when there was
            // nothing to remove.
            data.removeAll(data);
            notifyDataSetChanged();
        }
    }

    public List<CmAllWeekBean> getList() {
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

    public boolean getSingleYn() {
        // Stays true only if the flag was armed, even indices are chosen and odd indices are not.
        // For example, [chosen, not] keeps it, while [chosen, chosen] clears it at index 1.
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

    public boolean getDoubleYn() {
        // Uses the reverse pattern: even indices must be unchosen and odd ones chosen. So [not,
        // chosen] keeps an armed flag and [chosen] clears it.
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

    public boolean getAllYn() {
        // One unchosen item clears the flag, and it stays false on later calls until setInitAllYn
        // sets it again.
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).getChoose_yn()) {
                all_yn = false;
                break;
            }
        }
        return all_yn;
    }

    public void addOne(CmAllWeekBean item) {
        if (item != null) {
            data.add(item);
            notifyDataSetChanged();
        }
    }

    public List<CmAllWeekBean> getAll() {
        if (data != null) {
            return data;
        }
        return null;
    }

    /**
     * Redraws even when the list was already empty, unlike remove.
     */
    public void removeAll() {
        if (data != null) {
            data.removeAll(data);
            notifyDataSetChanged();
        }
    }

    public void removeOne(int index) {
        // Only negative indices are skipped; an index at or past the size makes List.remove throw.
        if (index >= 0) {
            data.remove(index);
            notifyDataSetChanged();
        }
    }


    /**
     * Adds the beans after the existing ones instead of replacing them.
     */
    public void addAll(List<CmAllWeekBean> cmAllWeekBeans) {
        if (cmAllWeekBeans != null) {
            data.addAll(cmAllWeekBeans);
            notifyDataSetChanged();
        }
    }


    public void setCmOnChooseClickListener(OnCmChooseClickListener mOnCmChooseClickListener) {
        this.mOnCmChooseClickListener = mOnCmChooseClickListener;
    }

}
