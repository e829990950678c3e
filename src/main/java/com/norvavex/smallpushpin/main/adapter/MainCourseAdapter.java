/*
 * Shows course entries in a RecyclerView, one item_main_type_one row per
 * TodayCourseDetailListBean. Rows are filled in onBindViewHolder from the shared data list, which
 * addAll grows and remove empties, each followed by a full notifyDataSetChanged. Tapping a row
 * turns its entry into a JSON string with Gson and hands that string to the listener given to
 * setItemClick, which therefore needs to be set before rows are tapped.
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

import com.google.gson.Gson;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.main.bean.TodayCourseDetailBean;

import java.util.ArrayList;
import java.util.List;

public class MainCourseAdapter extends RecyclerView.Adapter<MainCourseAdapter.MainTypeOneViewHolder>{
    /**
     * Created empty in the constructor and only changed in place by addAll and remove, so bound
     * rows always index into this one list object.
     */
    private List<TodayCourseDetailBean.TodayCourseDetailListBean> data;
    private LayoutInflater mInflater = null;
    private Context context;
    private IDialogResultListener<String> resultListener;

    public MainCourseAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = new ArrayList<>();
    }

    public void setItemClick(IDialogResultListener<String> resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public int getItemCount() {
        // data is set in the constructor, so this is the list size; an empty list gives 0 rows.
        return (data == null) ? 0 : data.size();
    }

    @Override
    public MainTypeOneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes the parent's layout params, while RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_type_one, parent, false);
        return new MainTypeOneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainTypeOneViewHolder holder, int position) {
        holder.tv_class_name.setText(data.get(position).getCourseName());
        holder.tv_start_time.setText(data.get(position).getBeginTime());
        holder.tv_end_time.setText(data.get(position).getEndTime());
        holder.tv_classroom.setText(data.get(position).getClassroom());
        holder.tv_teacher.setText(data.get(position).getTeacherName());


        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets a JSON string, not the bean, so the receiver must parse it
                // back; the entry is looked up by the position captured when this row was bound.
                resultListener.onDataResult(new Gson().toJson(data.get(position)));
            }
        });
    }

    public void remove () {
        if (data != null && data.size() > 0) {
            // Removing the list from itself empties it; the size check skips the redraw when there
            // is nothing to remove.
            data.removeAll(data);
            this.notifyDataSetChanged();
        }
    }

    public void addAll(List<TodayCourseDetailBean.TodayCourseDetailListBean> list){
        if (list != null) {
            // Appends to the current rows, so a caller that wants fresh content calls remove()
            // first; a null list is ignored.
            data.addAll(list);
            this.notifyDataSetChanged();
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
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        public MainTypeOneViewHolder (View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
