/*
 * Feeds a grid of week cells from a list of CmAllWeekBean, drawing each cell as selected or
 * unselected from its choose_yn. A tap passes the list and the tapped index to one registered
 * listener. Every cell is made enabled and clickable on bind, so this grid takes taps. Changes go
 * through the add and remove methods, which call notifyDataSetChanged. Each selection flag must be
 * armed with its setInit method before its getter scans the list.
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

public class CmClassWeekGridAdapter extends BaseAdapter {

    /*选择全部置位*/
    private boolean single_yn;
    /**
     * All three flags start false, and their getters can only set them to false, so a getter
     * returns true only after its setInit call.
     */
    private boolean double_yn;
    private boolean all_yn;

    private Context context;
    private LayoutInflater mInflater = null;
    private List<CmAllWeekBean> data;

    /*回调接口*/
    public interface OnCmChooseClickListener {
        /**
         * The callback gets the adapter's own list, so it can flip choose_yn in place and then
         * have the grid redrawn.
         */
        public void OnItemCmChooseClickListener(List<CmAllWeekBean> data, int index);
    }

    private OnCmChooseClickListener mOnCmChooseClickListener;

    public CmClassWeekGridAdapter(Context ctx) {
        context = ctx;
        mInflater = LayoutInflater.from(ctx);
        data= new ArrayList<CmAllWeekBean>();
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
        // A new cell is inflated only when there is none to reuse; on reuse, the holder is read
        // back from the tag.
        if (convertView == null) {
            mInflater = LayoutInflater.from(context);
            convertView = mInflater.inflate(R.layout.item_cmclass_week_grid, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_specific_weeks.setText(data.get(position).getWeek()+"");
        // These are set again on every bind, so each cell accepts taps whatever state it held
        // before.
        holder.tv_specific_weeks.setEnabled(true);
        holder.tv_specific_weeks.setClickable(true);

        // choose_yn is unboxed here, so a bean whose choose_yn is null makes this throw
        // NullPointerException.
        if (data.get(position).getChoose_yn()){
            holder.tv_specific_weeks.setBackground(context.getResources().getDrawable(R.color.COLOR_BLACK_FCBD23));
            holder.tv_specific_weeks.setTextColor(context.getResources().getColor(R.color.COLOR_WHITE_FFFFFF));
        }else {
            holder.tv_specific_weeks.setBackground(context.getResources().getDrawable(R.color.COLOR_GRAY_F5F5F5));
            holder.tv_specific_weeks.setTextColor(context.getResources().getColor(R.color.COLOR_BLACK_999999));
        }

        // The listener is replaced on every bind so that a reused cell reports its current
        // position.
        holder.tv_specific_weeks.setOnClickListener(new View.OnClickListener() {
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
            // Removing the list from itself empties it; this version skips the redraw when the
            // list is already empty.
            data.removeAll(data);
            notifyDataSetChanged();
        }
    }

    public List<CmAllWeekBean> getList() {
        return data;
    }


    static class ViewHolder {
        @BindView(R.id.tv_specific_weeks)
        TextView tv_specific_weeks;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public void setInitSingleYn() {
        single_yn = true;
    }

    public boolean getSingleYn() {
        // Keeps an armed flag only if even indices are chosen and odd ones are not. For example,
        // [chosen, not, chosen] stays true, while [not] clears it at index 0. An empty list leaves
        // the flag as it was.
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
        // Needs the opposite pattern to getSingleYn, so [not, chosen] keeps an armed flag true and
        // [chosen, chosen] clears it at index 0.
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
        // Stops at the first unchosen item. The flag then stays false on later calls until
        // setInitAllYn arms it again.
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
     * Unlike remove, this calls notifyDataSetChanged even when the list was already empty.
     */
    public void removeAll() {
        if (data != null) {
            data.removeAll(data);
            notifyDataSetChanged();
        }
    }

    public void removeOne(int index) {
        // Negative indices are skipped, but an index of size or more makes List.remove throw.
        if (index >= 0) {
            data.remove(index);
            notifyDataSetChanged();
        }
    }


    /**
     * Adds the beans after the current ones, so remove or removeAll must run first when the list
     * is to be replaced.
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
