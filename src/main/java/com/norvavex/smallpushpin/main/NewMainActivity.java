/*
 * Hosts five tab fragments in a ViewPager kept in step with a RadioGroup, and decides at startup
 * how door keys are handled. With a network it syncs the user's keys and asks for a version
 * update. Without one it reads the locally stored key list and starts or stops OperationService.
 * The process lifecycle observer added in initData reruns that offline path each time the app
 * returns to the foreground, until onDestroy removes it. The service is started only when the
 * Bluetooth flag in token status is on, location and storage permissions are granted, and the
 * adapter is enabled.
 */
package com.norvavex.smallpushpin.main;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.intelspace.library.api.OnSyncUserKeysCallback;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.greendao.bean.MyKeyListBean;
import com.norvavex.smallpushpin.lekai.OperationService;
import com.norvavex.smallpushpin.main.adapter.TabFragmentPagerAdapter;
import com.norvavex.smallpushpin.main.fragment.HomeFragment;
import com.norvavex.smallpushpin.main.fragment.LeaveFragment;
import com.norvavex.smallpushpin.main.fragment.MineFragment;
import com.norvavex.smallpushpin.main.fragment.RepairFragment;
import com.norvavex.smallpushpin.main.fragment.SchoolFragment;
import com.norvavex.smallpushpin.manager.ActivityStackManager;
import com.norvavex.smallpushpin.manager.UpdateManager;
import com.norvavex.smallpushpin.mine.about.bean.VersionUpdateBean;
import com.norvavex.smallpushpin.mine.about.contract.VersionUpdateContract;
import com.norvavex.smallpushpin.mine.about.presenter.VersionUptatePresenter;
import com.norvavex.smallpushpin.mine.key.bean.MyKeyBean;
import com.norvavex.smallpushpin.utils.CommonUtils;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.MyPermissionUtils;
import com.norvavex.smallpushpin.utils.NetWorkUtils;
import com.norvavex.smallpushpin.utils.SharedPreferenceUtils;
import com.norvavex.smallpushpin.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewMainActivity extends BaseActivity implements VersionUpdateContract.IVersionUpdateView {

    /**
     * ButterKnife.bind in onCreate fills these two fields through NewMainActivity_ViewBinding,
     * which is why they are not private.
     */
    @BindView(R.id.main_view_pager)
    ViewPager mMainViewPager;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    private List<Fragment> fragmentList;
    private VersionUpdateContract.IVersionUpdatePresenter versionUpdatePresenter;
    private Map<String, Object> versionupdateparams;

    /**
     * Both permission fields are checked before OperationService may start; location is also
     * requested from the user in openLocation.
     */
    private String locationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
    private String[] readWritePermiss =
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Time of the last unconfirmed back press in milliseconds. It starts at 0, so the first press
     * always shows the toast instead of exiting.
     */
    private long mBackPressed;
    private static final int TIME_EXIT = 2000;
    // Watches the process while this screen lives; onDestroy removes it.
    private final MainLifecyclerChecker lifecyclerChecker = new MainLifecyclerChecker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        // Binding must come before initViewPager, which uses mMainViewPager.
        ButterKnife.bind(this);
        initViewPager();
    }

    @Override
    public void initData() {
        SharedPreferenceUtils.put("main_pop_show_type", true);
        // A LifecycleRegistry brings a new observer up to the current state. If the process is
        // already started, onAppForeground runs right away.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecyclerChecker);
        // The location prompt is only shown when the user's Bluetooth flag is on.
        if (MyApplication.getInstance().getTokenStatu().isBluetoothOpen()){
            openLocation();
        }
        // Online, keys come from the server sync. Offline, the keys saved in the local database
        // drive the service.
        if (NetWorkUtils.isNetworkAvailable()) {
            initSyncUserKeys();
            getVersionUpdate();
        } else {
            OpenKeyService();
        }
    }

    private void initViewPager() {
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new SchoolFragment());
        fragmentList.add(new LeaveFragment());
        fragmentList.add(new RepairFragment());
        fragmentList.add(new MineFragment());

        // A limit of 5 keeps every page created when the user switches tabs.
        mMainViewPager.setOffscreenPageLimit(fragmentList.size());

        // With this behaviour only the visible fragment reaches RESUMED; the others stop at
        // STARTED.
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        mMainViewPager.setAdapter(adapter);
        mMainViewPager.setCurrentItem(0);
        // A page reached by swiping checks its tab too.
        mMainViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) mRadioGroup.getChildAt(position)).setChecked(true);
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void setListener() {
        // Maps each button id to its page index, the reverse of onPageSelected; unknown ids change
        // nothing.
        mRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId){
                case R.id.btn_main: //返回主界面
                    mMainViewPager.setCurrentItem(0);
                    break;
                case R.id.btn_school:
                    mMainViewPager.setCurrentItem(1);
                    break;
                case R.id.btn_leave:
                    mMainViewPager.setCurrentItem(2);
                    break;
                case R.id.btn_repair:
                    mMainViewPager.setCurrentItem(3);
                    break;
                case R.id.btn_mine:
                    mMainViewPager.setCurrentItem(4);
                    break;
                default:break;
            }
        });
    }

    //****************************Key*******************************
    public void initSyncUserKeys() {
        String phone = MyApplication.getInstance().getTokenStatu().getAccid();
        String token = MyApplication.getInstance().getTokenStatu().getLekaiToken();
        // Both callbacks are empty, so the sync result and any failure are ignored here.
        MyApplication.getEdenApi().syncUserKeys(phone, token, new OnSyncUserKeysCallback() {
            @Override
            public void syncFailed(Throwable throwable) {
            }

            @Override
            public void syncResponse(int i, String s) {
            }
        });
    }

    /**
     * 开启乐开钥匙服务
     */
    private void OpenKeyService() {
        // Only a table with exactly one row is used. Zero or several rows stop the service.
        List<MyKeyListBean> keySaveBeans = MyApplication.getInstance().getDaoSession().getMyKeyListBeanDao().loadAll();
        if (keySaveBeans != null && keySaveBeans.size() == 1) {
            String mykeysaveinfo = keySaveBeans.get(0).getAdverbannerinfo();
            // Stored JSON that fails to parse, or has a null or empty data list, also stops the
            // service; otherwise the raw string, not the bean, is passed on.
            MyKeyBean myKeyBean = JsonUtils.getResponseObject(mykeysaveinfo, MyKeyBean.class);
            if (myKeyBean != null && myKeyBean.getData() != null && myKeyBean.getData().size() > 0) {
                initDataMyKeyInfo(mykeysaveinfo);
            } else {
                setKeyStatus();
            }
        } else {
            setKeyStatus();
        }
    }

    private void initDataMyKeyInfo(String info) {
        // The Bluetooth flag off always stops the service.
        if (!MyApplication.getInstance().getTokenStatu().isBluetoothOpen()) {
            stopService(new Intent(this, OperationService.class));
        } else {
            // Computed before the condition because && short-circuits. This way the no-Bluetooth
            // toast still shows when a permission is missing.
            boolean isNoErrorBluetooth = canUseBluetooth();
            // If any check fails, the service is neither started nor stopped.
            if (isLocationLimit() && isStorageLimit() && isNoErrorBluetooth) {
                startOperationService(info);
            }
        }
    }

    /**
     * 启动蓝牙扫描服务
     */
    private void startOperationService(String info) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent operationService = new Intent(this, OperationService.class);
            // The whole key JSON travels to OperationService under the extra "my_key_data_str".
            operationService.putExtra("my_key_data_str", info);
            startService(operationService);
        } else {
            ToastUtils.showShort(this, "只支持android5.0以上版本使用开锁功能");
        }
    }

    private void setKeyStatus() {
        stopService(new Intent(this, OperationService.class));
    }

    //***********************版本更新*************************
    private void getVersionUpdate() {
        // The presenter and parameter map are created once and reused on later calls.
        if (versionUpdatePresenter == null) {
            versionUpdatePresenter = new VersionUptatePresenter(this);
        }

        if (versionupdateparams == null) {
            versionupdateparams = new HashMap<>();
        }

        // Clearing first keeps entries from an earlier call out of this request.
        versionupdateparams.clear();
        // Without a phone number no request is sent at all.
        if (MyApplication.getInstance().getTokenStatu().getPhone() == null) {
            return;
        }
        versionupdateparams.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        versionupdateparams.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        versionupdateparams.put("platform", "Android");
        versionupdateparams.put("appVersionCode", CommonUtils.getVersionCode(this));
        // The map is serialized to JSON and encrypted before sending. Any exception is only
        // printed, and the request is skipped.
        JSONObject jsonObject = new JSONObject(versionupdateparams);
        try {
            String content = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");//content是已加密的请求报文。
            versionUpdatePresenter.getVersionUpdateFromNet(content, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showVersionUpdateInfo(String result) {
        UpdateManager updateManager = new UpdateManager(this);
        VersionUpdateBean versionUpdateBean = JsonUtils.getResponseObject(result, VersionUpdateBean.class);
        // Nothing happens unless hasNew is 1. Level 1 passes false and level 3 passes true as
        // checkUpdate's last argument, matching the normal and forced dialogs noted beside them;
        // level 2 and any other level do nothing.
        if (versionUpdateBean != null && versionUpdateBean.getHasNew() == 1) {
            switch (versionUpdateBean.getUpdateLevel()) {
                case 1://普通弹出框
                    updateManager.checkUpdate("!)!)!", versionUpdateBean.getLink(), false);
                    break;
                case 2:
                    break;
                case 3://强制弹出框
                    updateManager.checkUpdate("!)!)!", versionUpdateBean.getLink(), true);
                    break;
            }
        }
    }

    //CheckBluetooth
    private boolean canUseBluetooth() {
        // Returns false with a toast when the device has no adapter; otherwise it returns whether
        // the adapter is enabled.
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            ToastUtils.showShort(this, "您的手机不支持蓝牙功能");
            return false;
        } else {
            return mBluetoothAdapter.isEnabled();
        }
    }

    //checkLocationPermission
    private boolean isLocationLimit() {
        return MyPermissionUtils.checkPermissions(this, locationPermission);
    }

    private boolean isStorageLimit() {
        return MyPermissionUtils.checkPermissions(this, readWritePermiss);
    }

    private void openLocation() {
        if (!isLocationLimit()) {
            // The preference is set to true by onFailure. In that case the dialog is shown
            // directly instead of requesting again.
            if (SharedPreferenceUtils.get("isTipLocationPermission", false)) {
                showPermissDialog();
            } else {
                initLimitLocation();
            }
        }
    }

    private void initLimitLocation() {
        MyPermissionUtils.requestPermission(this, locationPermission, new MyPermissionUtils.PermissionsResultListener() {
            @Override
            public void onSuccessful() {
                // Success and refusal both reset the flag, so the next launch requests again.
                // Failure sets it, so the next launch goes straight to the dialog.
                SharedPreferenceUtils.put("isTipLocationPermission", false);
            }

            @Override
            public void onRefuse() {
                SharedPreferenceUtils.put("isTipLocationPermission", false);
                showPermissDialog();
            }

            @Override
            public void onFailure() {
                SharedPreferenceUtils.put("isTipLocationPermission", true);
                showPermissDialog();
            }
        });
    }

    //显示拒绝权限对话框
    private void showPermissDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("\u5b9a\u4f4d\u6743\u9650");
        builder.setMessage("\u624b\u673a\u5b9a\u4f4d\u6743\u9650\u5c06\u7528\u4e8e\u8bbe\u5907\u5f00\u9501\u529f\u80fd\uff0c\u7981\u6b62\u6743\u9650\u5c06\u65e0\u6cd5\u4f7f\u7528\u6b64\u529f\u80fd");
        // The positive button opens this app's system settings page, where the permission can be
        // granted by hand.
        builder.setPositiveButton("\u53bb\u5f00\u542f", (dialog, which) ->
                getAppDetailSettingIntent()
        );
        builder.setNegativeButton("\u53d6\u6d88", (dialog, which) -> dialog.dismiss());

        builder.show();
    }

    //跳转到应用详情设置界面
    private void getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings screen open in its own task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addObserver in initData. The observer is an inner class holding this
        // activity, so leaving it registered on the process lifecycle would keep calling
        // OpenKeyService after this screen is gone.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecyclerChecker);
    }

    @Override
    protected boolean isFinishBack() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores 10000. A press at 11500 satisfies 12000 > 11500 and
        // exits, while one at 12500 shows the toast again and resets the time.
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            super.onBackPressed();
            // After this activity's own back handling, every activity in the stack manager is
            // finished so the app closes.
            ActivityStackManager.getInstance().finishAllActivities();
        } else {
            Toast.makeText(this, "再点击一次返回退出程序", Toast.LENGTH_SHORT).show();
            mBackPressed = System.currentTimeMillis();
        }
    }

    /**
     * Non-static so it can call the activity's OpenKeyService; this ties its registration to the
     * activity's life.
     */
    public class MainLifecyclerChecker implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onAppForeground() {
            if (!NetWorkUtils.isNetworkAvailable()) {
                OpenKeyService();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onAppBackground() {
        }
    }
}
