/*
 * Shows the launch advert for three seconds, then leaves through goOn. initData takes the first
 * material from the single cached AdverLauncherBean row; loadData loads the image stored under
 * ADV_URL, reports a show for that material and starts the countdown. The skip text, the end of
 * the countdown and a tap on a clickable advert all reach goOn, which opens the main screen when a
 * token is stored, or login otherwise, but only if isLauncher was passed as true. Views come from
 * initToolBar and the advert from initData, so both must run before setListener and loadData use
 * them.
 */
package com.norvavex.smallpushpin.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.application.contract.AdverClickInfoContract;
import com.norvavex.smallpushpin.application.contract.AdverShowInfoContract;
import com.norvavex.smallpushpin.application.presenter.AdverClickInfoPresenter;
import com.norvavex.smallpushpin.application.presenter.AdverShowInfoPresenter;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.greendao.bean.AdverLauncherBean;
import com.norvavex.smallpushpin.launcher.helper.AdvHelper;
import com.norvavex.smallpushpin.main.NewMainActivity;
import com.norvavex.smallpushpin.main.bean.AdverBean;
import com.norvavex.smallpushpin.mine.login.LoginActivity;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.SharedPreferenceUtils;
import com.norvavex.smallpushpin.utils.glide.GlideUtils;

import java.util.List;

/**
 * 启动广告：显示启动页下载好的广告图（ADV_URL），倒计时结束或跳过后像启动页一样进入主界面或登录；
 * 点击打开广告链接。展示与点击都上报给广告服务器。
 */
public class LauncherAdverActivity extends BaseActivity implements AdverShowInfoContract.IAdverShowInfoView,
        AdverClickInfoContract.IAdverClickInfoView {

    private static final long SHOW_TIME = 3000;

    private ImageView ivAdver;
    private TextView tvSkip;
    private CountDownTimer countDownTimer;
    /**
     * 启动页打开时，之后进入主界面或登录；否则只关闭广告
     */
    private boolean isLauncher;
    /**
     * First material of the cached launch advert; null when there is not exactly one cache row or
     * it has no materials, and then no show or click is reported.
     */
    private AdverBean.AdvMatListBean adver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher_adver);
    }

    @Override
    public void initToolBar() {
        ivAdver = findViewById(R.id.iv_adver);
        tvSkip = findViewById(R.id.tv_skip);
    }

    @Override
    public void setListener() {
        tvSkip.setOnClickListener(v -> goOn());
        ivAdver.setOnClickListener(v -> openAdver());
    }

    @Override
    public void initData() {
        isLauncher = getIntent().getBooleanExtra("isLauncher", false);
        List<AdverLauncherBean> list = MyApplication.getInstance().getDaoSession().getAdverLauncherBeanDao().loadAll();
        // Only a single cached row is used; with none or several rows adver stays null.
        if (list.size() == 1) {
            AdverBean bean = JsonUtils.getResponseObject(list.get(0).getAdverlauncherinfo(), AdverBean.class);
            if (bean != null && bean.getAdvMatList() != null && !bean.getAdvMatList().isEmpty()) {
                adver = bean.getAdvMatList().get(0);
            }
        }
    }

    @Override
    public void loadData() {
        GlideUtils.LoadAdverLauncherImage(this, SharedPreferenceUtils.get("ADV_URL", ""), ivAdver, null);
        if (adver != null) {
            // Any exception while building the statistics parameters or starting the request is
            // printed and skipped, so the countdown below still starts.
            try {
                new AdverShowInfoPresenter(this).getAdverShowInfoFromNet(AdvHelper.getAdverStatisticParams(
                        adver.getAppPositionId(), adver.getAppPlanId(), adver.getMaterialInfo().getMatId()), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        countDownTimer = new CountDownTimer(SHOW_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds the remaining milliseconds up to whole seconds: 2001 ms shows
                // 3 and 1000 ms shows 1.
                tvSkip.setText("跳过 " + (millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                goOn();
            }
        };
        countDownTimer.start();
    }

    private void openAdver() {
        if (adver == null || !adver.isIsClickEvent() || TextUtils.isEmpty(adver.getLinkUrl())) {
            return;
        }
        try {
            // 页面随即关闭，统计随应用发出
            new AdverClickInfoPresenter(this).getAdverClickInfoFromNet(AdvHelper.getAdverStatisticParams(
                    adver.getAppPositionId(), adver.getAppPlanId(), adver.getMaterialInfo().getMatId()),
                    MyApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // goOn runs before the link opens, so the main or login screen is started first and the
        // advert link is started on top of it.
        goOn();
        AdvHelper.openAdvLink(this, adver.getLinkOpenType(), adver.getLinkUrl(), adver.getMaterialInfo().getTitle());
    }

    /**
     * 与启动页相同：有 token 进入主界面，否则登录
     */
    private void goOn() {
        // Cancelling stops onFinish from calling goOn a second time after a skip or an advert tap.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Guards against a second call after finish(), which would otherwise start the next screen
        // twice.
        if (isFinishing()) {
            return;
        }
        if (isLauncher) {
            Intent intent;
            if (!TextUtils.isEmpty(MyApplication.getInstance().getTokenStatu().getToken())) {
                intent = new Intent(this, NewMainActivity.class);
            } else {
                intent = new Intent(this, LoginActivity.class);
            }
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void showAdverShowInfoInfo(String appResultStr) {
    }

    @Override
    public void showAdverClickInfoInfo(String appResultStr) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled again in case the activity is destroyed without passing through goOn, so
        // onFinish cannot fire afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
