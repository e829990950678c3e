/*
 * Lets the user clock in at the default building. A Runnable on the main looper reschedules itself
 * to show the time and date every second, from initToolBar until onDestroy. The location request
 * runs at start and on pull-to-refresh, and only a reply with data reveals the punch button and
 * its rings and names the place. Tapping the button spins the outer ring and sends the sign
 * request, whose reply shows the two hook views. With no network before a location request, or
 * after any presenter error, showCaveat puts the warning icon and the reason in the tips row.
 */
package com.norvavex.smallpushpin.mine.map;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.mine.map.bean.BuildingLocationDetailBean;
import com.norvavex.smallpushpin.mine.map.bean.CreateKeyUserSignBean;
import com.norvavex.smallpushpin.mine.map.contract.BuildingLocationDetailContract;
import com.norvavex.smallpushpin.mine.map.contract.CreateKeyUserSignContract;
import com.norvavex.smallpushpin.mine.map.presenter.BuildingLocationDetailPresenter;
import com.norvavex.smallpushpin.mine.map.presenter.CreateKeyUserSignPresenter;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.NetWorkUtils;
import com.norvavex.smallpushpin.utils.ToastUtils;
import com.norvavex.smallpushpin.utils.view.HookIconView;
import com.norvavex.smallpushpin.utils.view.HookIconView2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 打卡：当前时间日期，打卡楼栋的位置（/getBuildingDetail），打卡（/createKeyUserSign）成功后播放对号动画；
 * 位置未取到时只显示灰色按钮和提示，不能打卡。
 */
public class PunchClockActivity extends BaseActivity implements BuildingLocationDetailContract.IBuildingLocationDetailView,
        CreateKeyUserSignContract.ICreateKeyUserSignView, View.OnClickListener {

    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_my_punch_clock)
    TextView tvMyPunchClock;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_card_record)
    TextView tvCardRecord;
    @BindView(R.id.rl_card_record)
    RelativeLayout rlCardRecord;
    @BindView(R.id.rl_map_caveat_icon)
    RelativeLayout rlMapCaveatIcon;
    @BindView(R.id.tv_card_tips)
    TextView tvCardTips;
    @BindView(R.id.iv_default_punch_clock)
    ImageView ivDefaultPunchClock;
    @BindView(R.id.iv_card_bottom)
    ImageView ivCardBottom;
    @BindView(R.id.iv_card_in)
    ImageView ivCardIn;
    @BindView(R.id.iv_card_circle)
    ImageView ivCardCircle;
    @BindView(R.id.tv_custom_dh)
    HookIconView tvCustomDh;
    @BindView(R.id.tv_custom_dh2)
    HookIconView2 tvCustomDh2;
    @BindView(R.id.iv_map_caveat_icon)
    ImageView ivMapCaveatIcon;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;

    private BuildingLocationDetailContract.IBuildingLocationDetailPresenter buildingLocationDetailPresenter;
    private CreateKeyUserSignContract.ICreateKeyUserSignPresenter createKeyUserSignPresenter;
    /**
     * One map is reused for both requests, and getPunchParams clears and refills it on each call.
     */
    private Map<String, Object> punchparams;
    /**
     * Bound to the main looper so that the runnable updates views on the UI thread.
     */
    private final Handler timeHandler = new Handler(Looper.getMainLooper());
    // 每秒刷新一次时间和日期
    private final Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            Date now = new Date();
            // New formatters are made on each tick; Locale.CHINA gives Chinese weekday names for
            // EEEE.
            tvTime.setText(new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(now));
            tvDate.setText(new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(now));
            // Each run posts itself again, so one call keeps the clock going until onDestroy
            // removes the callback.
            timeHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_clock);
    }

    @Override
    public void initToolBar() {
        // Called directly once so that both rows are filled at once instead of a second later; the
        // posts that follow keep the loop going.
        timeRunnable.run();
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        rlCardRecord.setOnClickListener(this);
        ivCardIn.setOnClickListener(this);
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the location request, and both the reply callback and
                // the error callback stop the spinner.
                getBuildingLocation();
            }
        });
    }

    @Override
    public void initData() {
        getBuildingLocation();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_card_record:
                startActivity(CardRecordListActivity.class);
                break;
            case R.id.iv_card_in:
                if (NetWorkUtils.isNetworkAvailable()) {
                    //打卡时外圈转一圈
                    ObjectAnimator transAnimator = ObjectAnimator.ofFloat(ivCardCircle, "rotation", 0, 359);
                    transAnimator.setRepeatCount(1);
                    transAnimator.setInterpolator(new LinearInterpolator());
                    transAnimator.setDuration(500);
                    transAnimator.start();
                    createKeyUserSign();
                } else {
                    ToastUtils.showShort(this, "网络状态不佳，请检查您的网络");
                }
                break;
        }
    }

    private Map<String, Object> getPunchParams() {
        UserState tokenStatu = MyApplication.getInstance().getTokenStatu();
        if (punchparams == null) {
            punchparams = new HashMap<>();
        }
        // Clearing first means each request carries only the current mobile, token and default
        // building id.
        punchparams.clear();
        punchparams.put("mobile", tokenStatu.getPhone());
        punchparams.put("token", tokenStatu.getToken());
        punchparams.put("buildingId", tokenStatu.getDefaultBuildingId());
        return punchparams;
    }

    /**
     * 打卡楼栋的位置
     */
    private void getBuildingLocation() {
        // With no network the spinner stops and the caveat shows, and the server is not called.
        if (!NetWorkUtils.isNetworkAvailable()) {
            refreshView.setRefreshing(false);
            showCaveat("网络状态不佳，请检查您的网络");
            return;
        }
        // Presenters are created on first use and kept for later refreshes and taps.
        if (buildingLocationDetailPresenter == null) {
            buildingLocationDetailPresenter = new BuildingLocationDetailPresenter(this);
        }
        JSONObject jsonObject = new JSONObject(getPunchParams());
        try {
            // If encryption throws, the trace is printed and no request is sent; createKeyUserSign
            // handles it the same way.
            String params = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            buildingLocationDetailPresenter.getBuildingLocationDetailFromNet(params, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打卡
     */
    private void createKeyUserSign() {
        if (createKeyUserSignPresenter == null) {
            createKeyUserSignPresenter = new CreateKeyUserSignPresenter(this);
        }
        JSONObject jsonObject = new JSONObject(getPunchParams());
        try {
            String params = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            createKeyUserSignPresenter.getCreateKeyUserSignFromNet(params, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBuildingLocationDetailInfo(String result) {
        refreshView.setRefreshing(false);
        BuildingLocationDetailBean location = JsonUtils.getResponseObject(result, BuildingLocationDetailBean.class);
        // A reply that does not parse or has no data leaves every view as it was.
        if (location == null || location.getData() == null) {
            return;
        }
        //取到位置后才能打卡
        ivDefaultPunchClock.setVisibility(View.GONE);
        ivCardBottom.setVisibility(View.VISIBLE);
        ivCardIn.setVisibility(View.VISIBLE);
        ivCardCircle.setVisibility(View.VISIBLE);
        ivMapCaveatIcon.setVisibility(View.GONE);
        // The tip puts the place's name and address after the label, with one space between them.
        tvCardTips.setText("打卡地点：" + location.getData().getName() + " " + location.getData().getAddress());
    }

    @Override
    public void showCreateKeyUserSignInfo(String result) {
        CreateKeyUserSignBean sign = JsonUtils.getResponseObject(result, CreateKeyUserSignBean.class);
        // The hook views are reset before they show, and the tip takes the sign time from the
        // reply's data. A reply that does not parse or has no data keeps the success text with
        // nothing after it.
        ivMapCaveatIcon.setVisibility(View.GONE);
        tvCustomDh.setVisibility(View.VISIBLE);
        tvCustomDh.reset();
        tvCustomDh2.setVisibility(View.VISIBLE);
        tvCustomDh2.reset();
        tvCardTips.setText("打卡成功 " + (sign == null || sign.getData() == null ? "" : sign.getData().getSignTime()));
    }

    @Override
    public void showNetError(String msg) {
        // Errors from either request stop the refresh spinner and show the message in the caveat
        // row.
        refreshView.setRefreshing(false);
        showCaveat(msg);
    }

    /**
     * 提示行显示警告图标和原因
     */
    private void showCaveat(String tips) {
        // The second hook view is hidden while the warning icon shows.
        tvCustomDh2.setVisibility(View.GONE);
        ivMapCaveatIcon.setVisibility(View.VISIBLE);
        tvCardTips.setText(tips);
    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops the once-a-second posts that would otherwise keep writing to
        // this screen's views.
        timeHandler.removeCallbacks(timeRunnable);
        super.onDestroy();
    }
}
