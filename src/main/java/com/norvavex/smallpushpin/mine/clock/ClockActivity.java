/*
 * Shows a clock list screen: a RecyclerView filled through ClockAdapter, start and end date rows
 * that share one date picker, and a search button that checks the network and the date order
 * before resetting paging. ClockActivity_ViewBinding binds the views into the annotated fields.
 * initToolBar wires up the list, setListener sends five views' clicks to onClick, and loadData
 * builds the picker. onClick uses pvTime, so the date rows must not be clicked before loadData has
 * run. The picker callback and onClick share time_choose_type, which tells the callback which date
 * to fill.
 */
package com.norvavex.smallpushpin.mine.clock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.mine.clock.adapter.ClockAdapter;
import com.norvavex.smallpushpin.mine.clock.contract.ClockContract;
import com.norvavex.smallpushpin.utils.DateUtils;
import com.norvavex.smallpushpin.utils.NetWorkUtils;
import com.norvavex.smallpushpin.utils.SpacesItemDecoration;
import com.norvavex.smallpushpin.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClockActivity extends BaseActivity implements ClockContract.IClockView, View.OnClickListener {

    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_network)
    RelativeLayout rlNetwork;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.rv_clock)
    RecyclerView rvClock;
    @BindView(R.id.rl_begin_date)
    RelativeLayout rlBeginDate;
    @BindView(R.id.rl_end_date)
    RelativeLayout rlEndDate;
    @BindView(R.id.tv_begin_date)
    TextView tvBeginDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Null until loadData builds it; one instance serves both date rows, and clicking a date row
     * before then would dereference null.
     */
    private TimePickerView pvTime;
    private MaterialHeader mMaterialHeader;
    private LinearLayoutManager mLayoutManager;
    private ClockAdapter adapter;
    /**
     * Picked dates as yyyy-MM-dd text, null until the user picks one; search stops with a toast
     * while either one is empty.
     */
    private String start_choiceTime, stop_choiceTime;
    /**
     * 1 means the picker fills the start date and 2 the end date; at -1, before any row is
     * clicked, a picked date is dropped by the callback.
     */
    private int time_choose_type = -1;
    /**
     * Paging offset, set back to 0 only when a search passes the network, presence and order
     * checks.
     */
    private int startIndex = 0;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolBar() {
        mLayoutManager = new LinearLayoutManager(this);
        // Row spacing comes from a dimension resource; the int cast truncates it to whole pixels.
        rvClock.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dimens_15_dp)));
        rvClock.setLayoutManager(mLayoutManager);
        adapter = new ClockAdapter(this);
        rvClock.setAdapter(adapter);
        adapter.setItemClick(new IDialogResultListener<String>() {
            @Override
            public void onDataResult(String result) {

            }
        });
        List<String> list = new ArrayList<>();

        // Builds ten strings whose last character runs 0 to 9, so the single addAll below adds ten
        // rows and notifies once.
        for (int i = 0; i <10; i++) {
            list.add("2021.05.30 12:34:5" + i);
        }
        adapter.addAll(list);
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        rlBeginDate.setOnClickListener(this);
        rlEndDate.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // The yyyy-MM-dd text made here is shown in the date row and later passed to DateUtils for
        // the order check in onClick.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Shared date picker; time_choose_type decides whether the start or end date is set
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The target field is chosen when the date is picked, from the time_choose_type
                // value that onClick set just before show().
                if (time_choose_type == 1) {
                    start_choiceTime = formatter.format(date);
                    tvBeginDate.setText(start_choiceTime);
                } else if (time_choose_type == 2) {
                    stop_choiceTime = formatter.format(date);
                    tvEndDate.setText(stop_choiceTime);
                }
            }
        })
                .setTitleText("\u8bf7\u9009\u62e9\u5e74\u6708\u65e5")
                .setTitleSize(12)
                .setSubCalSize(14)
                .setSubmitColor(getResources().getColor(R.color.COLOR_BLACK_FCBD23))
                .setCancelColor(getResources().getColor(R.color.COLOR_GRAY_999999))
                .build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_begin_date:
                // The mode is set before show() so that the callback writes to the start date, not
                // to whichever row was clicked last.
                time_choose_type = 1;
                pvTime.show();
                break;
            case R.id.rl_end_date:
                time_choose_type = 2;
                pvTime.show();
                break;
            case R.id.iv_search:
                // Checks run in the order network, start date, end date, date order; the first
                // check that fails shows its own toast and the rest are skipped.
                if (NetWorkUtils.isNetworkAvailable()) {
                    rlNetwork.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(start_choiceTime)) {
                        if (!TextUtils.isEmpty(stop_choiceTime)) {
                            // startIndex is reset only when DateUtils.isDateOneNotBigger returns
                            // true for (start, stop); otherwise the order-error toast is shown.
                            if (DateUtils.isDateOneNotBigger(start_choiceTime, stop_choiceTime)) {
                                startIndex = 0;

                            } else {
                                ToastUtils.showShort(this, "\u65f6\u95f4\u9009\u62e9\u6709\u8bef\uff0c\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u5f00\u59cb\u65f6\u95f4");
                            }
                        } else {
                            ToastUtils.showShort(this, "\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4");
                        }
                    } else {
                        ToastUtils.showShort(this, "\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4");
                    }
                } else {
                    ToastUtils.showShort(this, "\u7f51\u7edc\u72b6\u6001\u4e0d\u4f73\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc");
                }
                break;
            case R.id.iv_refresh:
                if (!NetWorkUtils.isNetworkAvailable()) {
                    ToastUtils.showShort(this, "\u7f51\u7edc\u72b6\u6001\u4e0d\u4f73\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showClockInfo(String info) {

    }
}
