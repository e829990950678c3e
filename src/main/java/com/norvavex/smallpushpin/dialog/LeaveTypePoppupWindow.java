/*
 * A full-width, 230 dp tall popup that lists leave types in a RecyclerView and reports the chosen
 * one. The constructor stores the activity and list; initView then inflates the layout and
 * configures the window, and popupWindowView fills the adapter and installs the listeners. Tapping
 * an item marks its bean selected and records its id and name in leaveType and typeName. Tapping
 * the confirm text hands those values to the registered listener, or shows a toast while nothing
 * has been chosen.
 */
package com.norvavex.smallpushpin.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.mine.leave.adapter.LeaveTypePopAdapter;
import com.norvavex.smallpushpin.mine.leave.bean.LeaveApplicationTypeBean;
import com.norvavex.smallpushpin.utils.ToastUtils;

import java.util.List;

public class LeaveTypePoppupWindow extends PopupWindow {

    private LeaveTypePopAdapter typeAdapter;

    /**
     * -1 means no type has been picked yet. The confirm handler tests for exactly this value, so a
     * real type id of -1 would count as no choice.
     */
    private int leaveType = -1;
    private String typeName;
    private List<LeaveApplicationTypeBean.TypeListBean> typeList;
    private Activity context;
    private TextView tvSure;
    private OnBuildingListPopClickListener listener;

    public interface OnBuildingListPopClickListener {
        /**
         * 选择请假类型
         */
        void onChooseLeaveClick(int leaveType, String typeName);

    }


    public void setBuildingNameList(List<LeaveApplicationTypeBean.TypeListBean> typeList) {
        this.typeList = typeList;
    }

    public void setOnPopupWindowClickListener(OnBuildingListPopClickListener callback) {
        this.listener = callback;
    }

    public LeaveTypePoppupWindow(Activity context, List<LeaveApplicationTypeBean.TypeListBean> typeList) {
        super();
        this.context = context;
        this.typeList = typeList;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.pop_leave_type_choose, null);
        //设置宽度和高度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Width matches the parent, and height is fixed at 230 dp converted to pixels.
        this.setHeight(SmartUtil.dp2px(230));
        this.setContentView(contentView);
        // A BitmapDrawable with no bitmap draws nothing, which gives the window an empty
        // background.
        this.setBackgroundDrawable(new BitmapDrawable(context.getResources(),
                (Bitmap) null));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        popupWindowView(contentView);
    }


    private void popupWindowView(View contentView) {
        contentView.findViewById(R.id.tv_cancle).setOnClickListener(v -> dismiss());
        tvSure = contentView.findViewById(R.id.tv_sure);

        RecyclerView rl_list = contentView.findViewById(R.id.rl_list);
        rl_list.setLayoutManager(new LinearLayoutManager(context));
        typeAdapter = new LeaveTypePopAdapter(context);
        typeAdapter.addAll(typeList);
        rl_list.setAdapter(typeAdapter);

        // Must run after tvSure and typeAdapter are assigned above, since it sets listeners on
        // both.
        setPopWindowListener();
    }

    private void setPopWindowListener() {


        // Confirm does not dismiss the window; it only reports the current choice through
        // listener, when one is set.
        tvSure.setOnClickListener(v -> {
            if(leaveType==-1){
                ToastUtils.showShort(context,"请选择请假类型");
            }else {
                if (listener != null)
                    listener.onChooseLeaveClick(leaveType, typeName);
            }
        });

        // Records the tapped bean's id and name and redraws the whole list so its selected state
        // shows.
        typeAdapter.setItemClick(bean -> {
            bean.setSelect(true);
            typeAdapter.notifyDataSetChanged();

            leaveType = bean.getId();
            typeName = bean.getName();

        });
    }


}
