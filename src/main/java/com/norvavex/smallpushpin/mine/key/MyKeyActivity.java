/*
 * Screen listing the user's keys. On resume it fetches the list through the presenter when the
 * network is up. Offline, if storage permission is granted, it shows the one cached row from the
 * DAO instead. Each successful response replaces that cached row and is then rendered, while a tip
 * bar shows the Bluetooth and permission state. Tapping a key requests that key's password and
 * shows it in a dialog. Both requests send the phone and token as JSON encrypted with
 * CryptLibHelper.
 */
package com.norvavex.smallpushpin.mine.key;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.dialog.DialogFragmentHelper;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.event.EventMessage;
import com.norvavex.smallpushpin.greendao.bean.MyKeyListBean;
import com.norvavex.smallpushpin.mine.key.adapter.MyKeyAdapter;
import com.norvavex.smallpushpin.mine.key.bean.KeyPasswordBean;
import com.norvavex.smallpushpin.mine.key.bean.MyKeyBean;
import com.norvavex.smallpushpin.mine.key.contract.MyKeyContract;
import com.norvavex.smallpushpin.mine.key.presenter.MyKeyPresenter;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.MyPermissionUtils;
import com.norvavex.smallpushpin.utils.NetWorkUtils;
import com.norvavex.smallpushpin.utils.SpacesItemDecoration;
import com.norvavex.smallpushpin.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的钥匙列表
 */
public class MyKeyActivity extends BaseActivity implements MyKeyContract.IMyKeyView, View.OnClickListener {

    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_my_key)
    TextView tvMyKey;
    @BindView(R.id.rv_mykey)
    RecyclerView rvMykey;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_network)
    RelativeLayout rlNetwork;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.rl_limit)
    RelativeLayout rlLimit;
    @BindView(R.id.tv_card_tips)
    TextView tvCardTips;

    /**
     * Created on the first request by either keyListInfo or getSingleKeyParamsInfo, so both share
     * one presenter.
     */
    private MyKeyContract.IMyKeyPresenter mykeyPresenter;
    private MyKeyAdapter adapter;
    /**
     * Both permission arrays are checked as a whole; a group counts as granted only if
     * MyPermissionUtils.checkPermissions returns true for the whole array.
     */
    private String[] locationPermission = {Manifest.permission.ACCESS_FINE_LOCATION};
    private String[] readWritePermiss = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mykey);
        ButterKnife.bind(this);
        // The cast assumes the layout's refresh header is a MaterialHeader; the null check only
        // covers a layout that has no header at all.
        MaterialHeader header = (MaterialHeader) refreshLayout.getRefreshHeader();
        if (header != null) {
            header.setColorSchemeColors(getResources().getColor(R.color.COLOR_BLACK_FCBD23));
        }
    }

    @Override
    public void initToolBar() {
        rvMykey.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dimens_15_dp)));
        rvMykey.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyKeyAdapter(this);
        rvMykey.setAdapter(adapter);
        // The tapped key's device id is stored in lekaideviceid, an analytics event is logged, and
        // then the password request is sent for that id.
        adapter.setItemClick(bean -> {
            lekaideviceid = bean.getDeviceId();
            MobclickAgent.onEvent(MyApplication.getInstance(), "GetKeyPasswordEvent");
            getSingleKeyParamsInfo(lekaideviceid);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // With the network up, the list is fetched again on each resume, not only once in
        // onCreate.
        if (NetWorkUtils.isNetworkAvailable()) {
            rlNetwork.setVisibility(View.GONE);
            keyListInfo();
        } else {
            // Offline rendering needs storage permission and exactly one cached row. Zero or
            // several rows show nothing, and the network bar stays hidden.
            if (isStorageLimit()) {
                List<MyKeyListBean> myKeyListBeans = MyApplication.getInstance().getDaoSession().getMyKeyListBeanDao().loadAll();
                if (myKeyListBeans != null && myKeyListBeans.size() == 1) {
                    // A false mode marks these items as coming from the cache; the network path
                    // passes true.
                    initMyKeyList(myKeyListBeans.get(0).getAdverbannerinfo(), false);
                }
            } else {
                rlNetwork.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
    }

    @Override
    public void initData() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        // 刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                keyListInfo();
                // finishRefresh(2000) closes the pull-to-refresh spinner after 2000 ms, whether or
                // not the response has come back by then.
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_refresh:
                if (NetWorkUtils.isNetworkAvailable()) {
                    keyListInfo();
                } else {
                    // The refresh button only sends a request when the network is up; otherwise it
                    // shows a toast and keeps the current list.
                    ToastUtils.showShort(this, "网络状态不佳，请检查您的网络");
                }
                break;
        }

    }

    /**
     * 钥匙列表请求
     */
    private Map<String, Object> mykeyparams;

    /**
     * Builds {mobile, token} from the token status, turns it into a JSON string and encrypts it
     * before passing it to the presenter. If encryption throws, the stack trace is printed and no
     * request is sent.
     */
    private void keyListInfo() {
        if (mykeyPresenter == null) {
            mykeyPresenter = new MyKeyPresenter(this);
        }
        if (mykeyparams == null) {
            mykeyparams = new HashMap<>();
        }
        mykeyparams.clear();
        mykeyparams.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        mykeyparams.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        JSONObject jsonObject = new JSONObject(mykeyparams);
        try {
            String encryptData = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_ENCRYPT_KEY", "YOUR_ENCRYPT_IV");
            mykeyPresenter.getMyKeyFromNet(encryptData, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMyKeyInfo(String result) {
        // The raw response string is stored as one MyKeyListBean row. Deleting all existing rows
        // before the insert keeps the table at one row, and that single row is what onResume reads
        // offline.
        MyKeyListBean mykey = new MyKeyListBean(result);
        if (MyApplication.getInstance().getDaoSession().getMyKeyListBeanDao() != null) {
            List<MyKeyListBean> myKeyListBeans = MyApplication.getInstance().getDaoSession().getMyKeyListBeanDao().loadAll();
            if (myKeyListBeans != null && myKeyListBeans.size() > 0) {
                MyApplication.getInstance().getDaoSession().getMyKeyListBeanDao().deleteAll();
            }
        }
        MyApplication.getInstance().getDaoSession().getMyKeyListBeanDao().insert(mykey);
        // The list is rendered from the row just read back from the DAO, not from the result
        // string itself, so the screen and the cache hold the same data.
        List<MyKeyListBean> myKeyListBeans = MyApplication.getInstance().getDaoSession().getMyKeyListBeanDao().loadAll();
        if (myKeyListBeans != null && myKeyListBeans.size() == 1) {
            initMyKeyList(myKeyListBeans.get(0).getAdverbannerinfo(), true);

        }
    }

    /**
     * Hides the banners, shows the tip bar, then sets one tip from the Bluetooth and permission
     * state; the bar is hidden again only when Bluetooth is on and usable. Location is checked
     * before storage, so only the first missing permission is named.
     */
    private void initMyKeyList(String result, Boolean mode) {
        // The tip bar is made visible first. Only the branch where both permissions are granted
        // and canUseBluetooth returns true hides it again.
        rlLimit.setVisibility(View.VISIBLE);
        rlNetwork.setVisibility(View.GONE);
        rlNoData.setVisibility(View.GONE);
        // When the token status flag is false, the tip is set and the bar stays visible without
        // any permission check.
        if (MyApplication.getInstance().getTokenStatu().isBluetoothOpen()) {
            if (!isLocationLimit()) {
                if (tvCardTips != null) {
                    tvCardTips.setText("位置权限未授权，请检查系统设置");
                    tvCardTips.setVisibility(View.VISIBLE);
                }


            } else if (!isStorageLimit()) {
                if (tvCardTips != null) {
                    tvCardTips.setText("读写权限未授权，请检查系统设置");
                    tvCardTips.setVisibility(View.VISIBLE);
                }


            } else {
                if (canUseBluetooth()) {
                    rlLimit.setVisibility(View.GONE);
                }
            }
        } else {
            tvCardTips.setText("此手机不支持蓝牙");
            rlLimit.setVisibility(View.VISIBLE);
        }

        // A response that fails to parse, or that has null data, shows the no-data view and leaves
        // the adapter's current items in place.
        MyKeyBean mykeybean = JsonUtils.getResponseObject(result, MyKeyBean.class);
        if (mykeybean == null || mykeybean.getData() == null) {
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            // The adapter is emptied before the new items are added, so the list is replaced
            // rather than appended to. A parsed but empty list still shows the no-data view.
            adapter.remove();
            adapter.addAll(mykeybean.getData(), mode);
            if (mykeybean.getData().size() <= 0) {
                rlNoData.setVisibility(View.VISIBLE);
            } else {
                rlNoData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 是否支持蓝牙模块
     */
    private boolean canUseBluetooth() {
        // Works in three cases: no adapter shows a toast and returns false; a disabled adapter
        // writes a tip into the bar and returns false; an enabled adapter returns true. The caller
        // hides the bar only in the last case.
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            ToastUtils.showShort(this, "您的手机不支持蓝牙功能");
            return false;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            tvCardTips.setText("蓝牙未开启，请检查系统设置");
            tvCardTips.setVisibility(View.VISIBLE);
            return false;
        } else {
            return true;
        }
    }


    /**
     * 位置权限
     *
     * @return 是否已授权
     */
    private boolean isLocationLimit() {
        // True means every permission in the array is granted, so callers negate it to detect a
        // missing permission.
        return MyPermissionUtils.checkPermissions(this, locationPermission);
    }

    /**
     * 读写权限
     *
     * @return 是否已授权
     */
    private boolean isStorageLimit() {
        return MyPermissionUtils.checkPermissions(this, readWritePermiss);
    }

    private Map<String, Object> getsinglekeyparams;
    /**
     * Device id of the key tapped most recently, set in the item-click handler.
     */
    private String lekaideviceid;

    /**
     * 单个钥匙密码请求
     */
    private void getSingleKeyParamsInfo(String lekaideviceid) {
        if (mykeyPresenter == null) {
            mykeyPresenter = new MyKeyPresenter(this);
        }
        if (getsinglekeyparams == null) {
            getsinglekeyparams = new HashMap<>();
        }
        getsinglekeyparams.clear();
        getsinglekeyparams.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        getsinglekeyparams.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        getsinglekeyparams.put("lekaiDeviceId", lekaideviceid);
        getsinglekeyparams.put("buildingId", MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        JSONObject jsonObject = new JSONObject(getsinglekeyparams);
        try {
            String encryptData = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_ENCRYPT_KEY", "YOUR_ENCRYPT_IV");
            mykeyPresenter.getSingleKeyFromNet(encryptData, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void showSingleKeyInfo(String result) {
        // The parsed bean goes straight to the dialog; the dialog's result callback does nothing
        // here.
        KeyPasswordBean bean = JsonUtils.getResponseObject(result, KeyPasswordBean.class);
        DialogFragmentHelper.showKeyPasswordDialog(getSupportFragmentManager(), bean, new IDialogResultListener<String>() {
            @Override
            public void onDataResult(String result) {

            }
        }, true);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Only events with code 10007 are handled. Their data must be an Integer, since it is cast and
     * unboxed. A value of 1 sets the Bluetooth-off tip and shows the bar, and any other value
     * hides the bar.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        if (event != null && event.getCode() == 10007) {
            if ((Integer) event.getData() == 1) {
                tvCardTips.setText("蓝牙未开启，请检查系统设置");
                rlLimit.setVisibility(View.VISIBLE);
            } else {
                rlLimit.setVisibility(View.GONE);
            }
        }
    }
}
