/*
 * Shows the signed-in user's account page: name, masked phone, avatar, a version label, and rows
 * that open other screens. Which rows are visible depends on the key user type held in the
 * application's token status. Three presenters do the network work, and every request is built the
 * same way: refill a reused map from token status, turn it into JSON, encrypt it, and hand it to
 * the presenter. The matching show… callback then handles the reply. The version_code_type field
 * decides what a version reply means, and user details are fetched again on every onResume.
 */
package com.norvavex.smallpushpin.mine;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.dialog.DialogFragmentHelper;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.identity.IdentityActivity;
import com.norvavex.smallpushpin.main.contract.ReportKeyUserUseLogContract;
import com.norvavex.smallpushpin.main.presenter.ReportKeyUserUseLogPresenter;
import com.norvavex.smallpushpin.manager.ActivityStackManager;
import com.norvavex.smallpushpin.manager.UpdateManager;
import com.norvavex.smallpushpin.mine.about.AboutActivity;
import com.norvavex.smallpushpin.mine.about.bean.GetUserDetailBean;
import com.norvavex.smallpushpin.mine.about.bean.VersionUpdateBean;
import com.norvavex.smallpushpin.mine.about.contract.VersionUpdateContract;
import com.norvavex.smallpushpin.mine.about.presenter.VersionUptatePresenter;
import com.norvavex.smallpushpin.mine.account.contract.GetUserDetailContract;
import com.norvavex.smallpushpin.mine.account.presenter.GetUserDetailPresenter;
import com.norvavex.smallpushpin.mine.binddevice.BindDeviceActivity;
import com.norvavex.smallpushpin.mine.feedback.UserFeedBackActivity;
import com.norvavex.smallpushpin.mine.key.MyKeyActivity;
import com.norvavex.smallpushpin.mine.leave.LeaveApplicationActivity;
import com.norvavex.smallpushpin.mine.login.LoginActivity;
import com.norvavex.smallpushpin.mine.map.PunchClockActivity;
import com.norvavex.smallpushpin.utils.CommonUtils;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.DateUtils;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.NetWorkUtils;
import com.norvavex.smallpushpin.utils.SharedPreferenceUtils;
import com.norvavex.smallpushpin.utils.ToastUtils;
import com.norvavex.smallpushpin.utils.glide.GlideUtils;
import com.norvavex.smallpushpin.utils.view.RoundImageView;
import com.norvavex.smallpushpin.webview.WebviewActivity;
import com.youth.banner.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the view for the user-detail, usage-log and version-update presenters, and as the
 * single click listener for every row registered in setListener.
 */
public class MineActivity extends BaseActivity implements GetUserDetailContract.IUserDetailView, ReportKeyUserUseLogContract.IReportKeyUserUseLogView, View.OnClickListener, VersionUpdateContract.IVersionUpdateView {
    @BindView(R.id.iv_photo)
    RoundImageView ivPhoto;
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_mine_key)
    ImageView ivMineKey;
    @BindView(R.id.rl_mine_leave_application)
    RelativeLayout rlMineLeaveApplication;
    @BindView(R.id.rl_mine_key)
    RelativeLayout rlMineKey;
    @BindView(R.id.iv_mine_unlock)
    ImageView ivMineUnlock;
    @BindView(R.id.rl_mine_unlock)
    RelativeLayout rlMineUnlock;
    @BindView(R.id.iv_mine_help)
    ImageView ivMineHelp;
    @BindView(R.id.rl_mine_help)
    RelativeLayout rlMineHelp;
    @BindView(R.id.iv_mine_user)
    ImageView ivMineUser;
    @BindView(R.id.rl_mine_user)
    RelativeLayout rlMineUser;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.iv_mine_about)
    ImageView ivMineAbout;
    @BindView(R.id.tv_mine_version)
    TextView tvMineVersion;
    @BindView(R.id.rl_mine_about)
    RelativeLayout rlMineAbout;
    @BindView(R.id.btn_app_exit)
    TextView btnAppExit;
    private GetUserDetailContract.IUserDetailPresenter userDetailPresenter;
    /**
     * Request body for user details; created once and cleared before each fill so keys from an
     * earlier call never linger.
     */
    private Map<String, Object> userdetailparams;
    private ReportKeyUserUseLogContract.IReportKeyUserUseLogPresenter reportKeyUserUseLogPresenter;
    /**
     * Request body for usage logs, reused and cleared the same way as the other two maps.
     */
    private Map<String, Object> reportkeyuseruseLogparams;
    @BindView(R.id.rl_mine_card)
    RelativeLayout rlMineCard;

    private RxPermissions rxPermissions;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Phone number with its middle four digits masked, e.g. 12345678901 becomes 123****8901; stays
     * null when the stored phone is empty.
     */
    private String last_moble;
    private VersionUpdateContract.IVersionUpdatePresenter versionUpdatePresenter;
    /**
     * Request body for the version check, reused between calls.
     */
    private Map<String, Object> versionupdateparams;

    @BindView(R.id.view_mine_unlock)
    View viewMineUnlock;
    @BindView(R.id.rl_mine_credentials)
    RelativeLayout rlMineCredentials;
    @BindView(R.id.rl_mine_version)
    RelativeLayout rlMineVersion;
    /**
     * 0 means a version reply only restyles the label; 1, set by tapping the version row, means a
     * reply may start an update or flash the explanation text; it stays 1 until onDestroy.
     */
    private int version_code_type = 0;
    @BindView(R.id.tv_explain)
    TextView tvExplain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ButterKnife.bind(this);

        // Type 1 keeps the leave-application and punch-card rows, type 5 keeps the unlock row and
        // its divider, and any other type hides both sets; showUserDetailInfo re-applies the
        // unlock rule on each resume.
        int keyUserType = MyApplication.getInstance().getTokenStatu().getKeyUserType();
        if (keyUserType != 1) {
            rlMineLeaveApplication.setVisibility(View.GONE);
            rlMineCard.setVisibility(View.GONE);
        }
        if (keyUserType != 5) {
            rlMineUnlock.setVisibility(View.GONE);
            viewMineUnlock.setVisibility(View.GONE);
        }
        // Created here so that isStorageLimit can query permission state later.
        rxPermissions = new RxPermissions(this);
        SharedPreferenceUtils.put("main_pop_show_type", false);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        rlMineLeaveApplication.setOnClickListener(this);
        rlMineKey.setOnClickListener(this);
        rlMineAbout.setOnClickListener(this);
        rlMineUser.setOnClickListener(this);
        btnAppExit.setOnClickListener(this);
        rlMineUnlock.setOnClickListener(this);
        rlMineHelp.setOnClickListener(this);
        rlMineCard.setOnClickListener(this);
        rlMineCredentials.setOnClickListener(this);
        rlMineVersion.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Any exception in this block is swallowed, including a substring error on a phone shorter
        // than seven characters; the remaining lines are then skipped and the views keep their
        // inflated content.
        try {
            String userName = MyApplication.getInstance().getTokenStatu().getUserName();
            String mobile_q = MyApplication.getInstance().getTokenStatu().getPhone();
            String headPhotoUrl = MyApplication.getInstance().getTokenStatu().getAvatar();
            if(!TextUtils.isEmpty(mobile_q)) {
                // Keeps the first three characters and everything from index 7 on, so an 11-digit
                // number shows 3 + 4 digits around the mask.
                last_moble = mobile_q.substring(0, 3) + "****" + mobile_q.substring(7);
            }
            // Online, the server check may later restyle the version label; offline, the version
            // row is disabled, which closes the tap path into getVersionUpdate.
            if (NetWorkUtils.isNetworkAvailable())
                getVersionUpdate();
            else {
                tvMineVersion.setText("版本" + CommonUtils.getVersionCode(this));
                rlMineVersion.setEnabled(false);

            }
            tvName.setText(userName);
            tvPhone.setText(last_moble);
            GlideUtils.loadRoundImage(this, headPhotoUrl, ivPhoto);

            // Sets the plain version label again whatever the network state; a later
            // showVersionUpdateInfo that reports a new version replaces it with the highlighted
            // badge.
            tvMineVersion.setText("版本" + CommonUtils.getVersionCode(this));
        } catch (Exception e) {
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_mine_leave_application://请假申请
                startActivity(LeaveApplicationActivity.class);
                break;
            case R.id.rl_mine_key://我的钥匙
                startActivity(MyKeyActivity.class);
                break;
            case R.id.rl_mine_about://关于app
                startActivity(AboutActivity.class);
                break;

            case R.id.rl_mine_user://反馈建议
                startActivity(UserFeedBackActivity.class);
                break;
            case R.id.rl_mine_unlock://解锁共享开门
                //判断当前手机是否有蓝牙功能
                boolean isSupportBle = canUseBluetooth();
                // canUseBluetooth only checks that an adapter exists, not whether Bluetooth is
                // switched on.
                if (isSupportBle){
                    startActivity(BindDeviceActivity.class);
                }else {
                    ToastUtils.showShort(this, "您的手机不支持蓝牙功能");
                }
                break;

            case R.id.btn_app_exit://app退出

                // The dialog's result string is not inspected. When the listener fires, it records
                // a sign-out event and opens the login screen from the top activity, unless that
                // activity already is the login screen. Only after that is the auth token cleared.
                DialogFragmentHelper.showAppExitDialog(this.getSupportFragmentManager(), new IDialogResultListener<String>() {
                    @Override
                    public void onDataResult(String result) {
                        MobclickAgent.onEvent(MyApplication.getInstance(), "SignOutEvent");
                        Activity activity = ActivityStackManager.getInstance().getTopActivity();
                        if (null != activity) {
                            if (!(activity instanceof LoginActivity)) {
                                Intent intent = new Intent(activity, LoginActivity.class);
                                activity.startActivity(intent);
                            }
                        }
                        MyApplication.getInstance().getTokenStatu().cleanAuthToken();
                    }
                }, true);
                break;

            case R.id.rl_mine_help://帮助中心
                // WebviewActivity receives the page address and its title through the url and
                // title extras.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.sohu.com/");
                bundle.putString("title", "帮助中心");
                startActivity(WebviewActivity.class, bundle);
                break;
            case R.id.rl_mine_card://打卡记录
                // Both storage permissions must be granted to go straight in. Otherwise a dialog
                // offers app settings ("confirm") or entering anyway ("cancel"), and any other
                // result does nothing.
                if (!isStorageLimit()) {
                    //未开启权限，进入权限设置
                    DialogFragmentHelper.showLimitCameraInfoDialog(this.getSupportFragmentManager(), "未开启存储权限，请到设置中开启存储权限", new IDialogResultListener<String>() {
                        @Override
                        public void onDataResult(String result) {
                            if (result.equals("cancel")) {
                                //进入打卡界面
                                startActivity(PunchClockActivity.class);
                            } else if (result.equals("confirm")) {
                                CommonUtils.toSelfSetting(MineActivity.this);
                            }
                        }
                    }, true);
                } else {
                    //有权限情况下，直接进入打卡界面
                    startActivity(PunchClockActivity.class);
                }
                break;
            case R.id.rl_mine_credentials:
                // Records an analytics event and sends a type 5 usage log, then opens the identity
                // screen at once; showReportKeyUserUseLogInfo ignores the reply.
                MobclickAgent.onEvent(MyApplication.getInstance(), "IdentityEvent");
                reportKeyUserUseLogInfo(5, "");
                startActivity(IdentityActivity.class);
                break;
            case R.id.rl_mine_version:
                // Switches version replies to the interactive path; nothing resets the flag after
                // the reply arrives, so later replies take this path too.
                version_code_type = 1;
                Log.i("awgewaeg","onClick: ");
                getVersionUpdate();
        }
    }
    /**
     * Sends mobile, token, platform and the current version code, encrypted, to the version check.
     * The map is cleared before refilling because it is reused; if encryption throws, the trace is
     * printed and no request is made.
     */
    private void getVersionUpdate(){
        if (versionUpdatePresenter == null) {
            versionUpdatePresenter = new VersionUptatePresenter(this);
        }
        if (versionupdateparams == null) {
            versionupdateparams = new HashMap<>();
        }
        versionupdateparams.clear();
        versionupdateparams.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        versionupdateparams.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        versionupdateparams.put("platform", "Android");
        versionupdateparams.put("appVersionCode", CommonUtils.getVersionCode(this));
        JSONObject jsonObject = new JSONObject(versionupdateparams);
        try {
            String getVersionParams = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            versionUpdatePresenter.getVersionUpdateFromNet(getVersionParams, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With type 0, hasNew 0 shows the version number and any other value shows a highlighted
     * new-version badge. With type 1 and hasNew 1, updateLevel 1 offers an optional update, 3
     * forces one, and 2 or any other level does nothing. With type 1 and hasNew other than 1, the
     * explanation text appears for three seconds.
     */
    @Override
    public void showVersionUpdateInfo(String result) {
        // Created on every reply, even when no update is started.
        UpdateManager updateManager = new UpdateManager(this);
        VersionUpdateBean bean = JsonUtils.getResponseObject(result, VersionUpdateBean.class);
        if (version_code_type == 0) {
            if (bean.getHasNew() == 0) {
                tvMineVersion.setText("版本" + CommonUtils.getVersionCode(this));
            } else {
                tvMineVersion.setText("新版本");
                tvMineVersion.setTextColor(getResources().getColor(R.color.COLOR_WHITE_FFFFFF));
                tvMineVersion.setBackgroundResource(R.drawable.mine_new_version_ff4343_rectangle_20);
            }
        } else {
            if (bean.getHasNew() == 1) {
                switch (bean.getUpdateLevel()) {
                    case 1://提示更新
                        updateManager.checkUpdate("!)!)!", bean.getLink(), false);
                        break;
                    case 2://不提示更新
                        break;
                    case 3://强制更新
                        updateManager.checkUpdate("!)!)!", bean.getLink(), true);
                        break;
                }

            }else {
                useHandler();
                tvExplain.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Hides the explanation 3000 ms later through a Handler on the calling thread's looper; unbind
     * sets tvExplain to null, so the check keeps the delayed run off a cleared field.
     */
    private void useHandler() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (tvExplain != null){
                    tvExplain.setVisibility(View.GONE);
                }
            }
        }, 3000);
    }

    /**
     * Returns true when the device reports any Bluetooth adapter, and keeps that adapter in
     * mBluetoothAdapter.
     */
    private boolean canUseBluetooth() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        return null != mBluetoothAdapter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every return to the screen, so the device and password flags and the
        // unlock row stay current.
        getUserDetailInfo();

    }

    /**
     * Follows the same request pattern as getVersionUpdate, sending mobile, token and the default
     * building id.
     */
    private void getUserDetailInfo() {
        if (userDetailPresenter == null) {
            userDetailPresenter = new GetUserDetailPresenter(this);
        }
        if (userdetailparams == null) {
            userdetailparams = new HashMap<>();
        }
        userdetailparams.clear();
        userdetailparams.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        userdetailparams.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        userdetailparams.put("buildingId", MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        JSONObject jsonObject = new JSONObject(userdetailparams);
        try {
            String getDetailParams = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            userDetailPresenter.getUserDetailFromNet(getDetailParams, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showUserDetailInfo(String result) {
        // Copies the device-config and password-config flags from the reply's data into token
        // status. The unlock-row rule that follows reads the locally stored key user type, not the
        // reply.
        GetUserDetailBean bean = JsonUtils.getResponseObject(result, GetUserDetailBean.class);
        MyApplication.getInstance().getTokenStatu().setDeviceConfig(bean.getData().isIsDeviceConfig());
        MyApplication.getInstance().getTokenStatu().setPasswordConfig(bean.getData().isIsPasswordConfig());
        int keyUserType = MyApplication.getInstance().getTokenStatu().getKeyUserType();
        LogUtils.e("keyUserType2:" + keyUserType);
        if (keyUserType == 5) {
            rlMineUnlock.setVisibility(View.VISIBLE);
            viewMineUnlock.setVisibility(View.VISIBLE);
        } else {
            rlMineUnlock.setVisibility(View.GONE);
            viewMineUnlock.setVisibility(View.GONE);
        }

    }

    /**
     * 检查存储权限设置
     *
     * @return true
     * 有权限
     */
    private boolean isStorageLimit() {
        if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return true;
        }
        return false;
    }

    /**
     * The usage-log reply is not used.
     */
    @Override
    public void showReportKeyUserUseLogInfo(String result) {

    }


    /**
     * Builds a usage log with mobile, token, building id, current time and type, plus the app
     * version code as remark for type 8 only. If the stored phone is null, the map is left empty
     * and nothing is sent.
     */
    private void reportKeyUserUseLogInfo(int type, String remark) {
        if (reportKeyUserUseLogPresenter == null) {
            reportKeyUserUseLogPresenter = new ReportKeyUserUseLogPresenter(this);
        }
        if (reportkeyuseruseLogparams == null) {

            reportkeyuseruseLogparams = new HashMap<>();
        }
        reportkeyuseruseLogparams.clear();
        if (MyApplication.getInstance().getTokenStatu().getPhone() == null) {
            return;
        }
        reportkeyuseruseLogparams.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        reportkeyuseruseLogparams.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        reportkeyuseruseLogparams.put("buildingId", MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        reportkeyuseruseLogparams.put("useTime", DateUtils.getDateToString(System.currentTimeMillis(),""));
        reportkeyuseruseLogparams.put("type", type);
        //日志上报 版本号
        if (type == 8) {
            reportkeyuseruseLogparams.put("remark", CommonUtils.getVersionCode(this));
        }
        JSONObject jsonObject = new JSONObject(reportkeyuseruseLogparams);
        try {
            String encryptParams = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            reportKeyUserUseLogPresenter.getReportKeyUserUseLogFromNet(encryptParams, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("awefg2342wage","onDestroy: ");
        // Returns the version flag to its passive value.
        version_code_type = 0;
    }
}
