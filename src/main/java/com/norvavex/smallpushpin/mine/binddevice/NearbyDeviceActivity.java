/*
 * Lists nearby Bluetooth devices reported by a background OperationService and binds the one the
 * user taps to the building device id passed in the launching intent. onCreate starts and binds
 * the service, asks for fine location permission if it is missing, and asks the system to turn on
 * Bluetooth when the adapter check fails. The service's found-device callback fills mDevicesMac
 * and mDevices, and NearbyDeviceAdapter draws mDevices. A tap gathers the device's data, adds the
 * session's phone, token and default building, encrypts it as JSON and sends it through the
 * presenter, whose bind callback shows a toast. onDestroy unbinds and stops the service.
 */
package com.norvavex.smallpushpin.mine.binddevice;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.intelspace.library.api.OnFoundDeviceListener;
import com.intelspace.library.module.Device;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.lekai.OperationService;
import com.norvavex.smallpushpin.mine.binddevice.adapter.NearbyDeviceAdapter;
import com.norvavex.smallpushpin.mine.binddevice.contract.QuaryBuildDeviceContract;
import com.norvavex.smallpushpin.mine.binddevice.presenter.QuaryBuildDevicePresenter;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.SpacesItemDecoration;
import com.norvavex.smallpushpin.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * description:附近可用设备
 */
public class NearbyDeviceActivity extends BaseActivity implements QuaryBuildDeviceContract.IQuaryBuildDeviceView, View.OnClickListener {


    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_nearby_device)
    TextView tvNearbyDevice;
    @BindView(R.id.rv_nearbydevice)
    RecyclerView rvNearbydevice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;


    private QuaryBuildDeviceContract.IQuaryBuildDevicePresenter quarybuilddevicePresenter;
    /**
     * Reused on every tap and cleared first, so no key from an earlier bind is left in the
     * request.
     */
    private Map<String, Object> bindbuilddeviceparams;//绑定房间设备提交参数字段


    private LinearLayoutManager mLayoutManager;
    NearbyDeviceAdapter adapter;
    private OperationService mOperationService;
    private BluetoothAdapter mBluetoothAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_device);
        rxPermissions = new RxPermissions(this);
        startOperationService();//开启后台服务
        // The permission request is asynchronous, so the Bluetooth check below still sees the
        // state from before the user answers.
        if (!isBluetoothLocation()) {//如果位置权限没有打开，则申请权限
            initAccessCoarseLocationAuthority();
        }
        Log.i("awgw324242aga", "onCreate: ");
        if (!isStartBluetooch()) {//蓝牙未开启（或无位置权限），则请求开启蓝牙
            Log.i("awgw3453aga", "onCreate: ");
            // Request code 103 is the one onActivityResult matches to report a refusal.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 103);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initToolBar() {
        // Read once, so every tap in this screen binds to this same building device id.
        String deviceid = getIntent().getStringExtra("buildingdeviceid");
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        rvNearbydevice.setHasFixedSize(true);
        rvNearbydevice.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dimens_15_dp)));
        mLayoutManager = new LinearLayoutManager(this);
        rvNearbydevice.setLayoutManager(mLayoutManager);
        // The adapter is given the same mDevices list the scan callback changes in place, so
        // changes only show after the callback refreshes the adapter.
        adapter = new NearbyDeviceAdapter(this, mDevices);
        rvNearbydevice.setAdapter(adapter);
        adapter.setItemClick(new IDialogResultListener<Device>() {
            @Override
            public void onDataResult(Device device) {
                String model = device.getBluetoothDevice().getName();
                // For example, an address "AA:BB:CC:DD:EE:FF" is sent as "AABBCCDDEEFF".
                String mac = device.getBluetoothDevice().getAddress().replace(":", "");//传过来的mac没有加:
                String cipherId = device.getCipherId();
                String protocolVersion = device.getProtocolVersion();
                bindBuildDeviceInfo(deviceid, model, mac, cipherId, protocolVersion);
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
    }

    /*
     * @params
     * describe 将选中的附近设备绑定到房间设备
     */
    private void bindBuildDeviceInfo(String id, String model, String mac, String cipherId, String protocolVersion) {
        // The presenter is created on the first tap and reused for later binds.
        if (quarybuilddevicePresenter == null) {
            quarybuilddevicePresenter = new QuaryBuildDevicePresenter(this);
        }
        if (bindbuilddeviceparams == null) {
            bindbuilddeviceparams = new HashMap<>();
        }
        bindbuilddeviceparams.clear();
        bindbuilddeviceparams.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        bindbuilddeviceparams.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        bindbuilddeviceparams.put("buildingId", MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        bindbuilddeviceparams.put("buildingDeviceId", id);
        bindbuilddeviceparams.put("model", model);
        bindbuilddeviceparams.put("mac", mac);
        bindbuilddeviceparams.put("cipher_id", cipherId);
        bindbuilddeviceparams.put("protocal_version", protocolVersion);
        // The JSON keys are exactly the map keys above, including the spellings "cipher_id" and
        // "protocal_version".
        JSONObject param = new JSONObject(bindbuilddeviceparams);
        try {
            // If encryption or the presenter call throws, nothing is sent and the only trace is
            // the printed stack trace, with no message to the user.
            String encryptdata = CryptLibHelper.encryptData(param.toString(), "YOUR_AES_KEY", "YOUR_AES_IV");
            quarybuilddevicePresenter.getBindBuildDeviceFromNet(encryptdata, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by the contract view interface; this screen only binds, so query and unbind results
     * are ignored.
     */
    @Override
    public void showQuaryBuildDeviceInfo(String result) {

    }

    @Override
    public void showQueryDeviceKeyInfo(String message) {

    }

    @Override
    public void showunbindBuildDeviceInfo(String message) {
    }

    @Override
    public void showbindBuildDeviceInfo(String result) {
        // Only a toast is shown; the list and the screen stay as they are after a bind.
        ToastUtils.showShort(this, "绑定成功");
    }

    @Override
    public void showNetError(String result) {
        // The base class handles the error first, then the server or network message is shown as a
        // toast.
        super.showNetError(result);
        ToastUtils.showShort(this, result);
    }


    @Override
    public void onClick(View v) {
        // Only the back button is given this listener in setListener.
        switch (v.getId()) {
            case R.id.iv_back:
                Log.i("awg234324wagwagwag", "onClick: ");
                this.finish();
                break;
        }
    }

    //==================封装乐开
    //====================================================【蓝牙】====================================================
    private List<String> mDevicesMac = new ArrayList<>();
    /**
     * Parallel to mDevicesMac: index i in both lists refers to the same device, and foundDevice
     * keeps them in step.
     */
    private List<Device> mDevices = new ArrayList<>();
    /**
     * Set at the start of onCreate, before the permission helpers below use it.
     */
    private RxPermissions rxPermissions;

    /**
     * 开启后台服务，并绑定服务
     */
    private void startOperationService() {
        Intent intent = new Intent(this, OperationService.class);
        // Started as well as bound, so the service keeps running after unbinding until onDestroy
        // stops it.
        startService(intent);
        bindService(intent, mConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * 申请定位权限
     */
    private void initAccessCoarseLocationAuthority() {
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // A denial only shows a toast; the permission is not requested again.
                        if (!aBoolean) {
                            ToastUtils.showShort(NearbyDeviceActivity.this, "未开启位置权限，请在设置中开启位置权限");
                        }
                    }
                });
    }

    private boolean isBluetoothLocation() {
        return rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private boolean isStartBluetooch() {
        boolean isOpen = false;
        Log.i("wag3243wag", "isStartBluetooch: 11");
        // Without location permission the adapter is never looked up and the method returns false.
        boolean granted = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        Log.i("wag3243wag", "isStartBluetooch: 22");
        if (granted) {
            final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            this.mBluetoothAdapter = bluetoothManager.getAdapter();
            Log.i("wag3243wag", "isStartBluetooch: 33");
            if (mBluetoothAdapter != null) {
                Log.i("wag3243wag", "isStartBluetooch: 55");
                isOpen = this.mBluetoothAdapter.isEnabled();
            } else {
                ToastUtils.showShort(this, "您的手机不支持蓝牙");
                Log.i("wag3243wag", "isStartBluetooch: 44");
                // No adapter means the device has no Bluetooth, so the screen closes, and the
                // method still returns false.
                finish();
            }
        }
        Log.i("wag3243wag", "isStartBluetooch: 66");
        return isOpen;
    }

    /**
     * 开启蓝牙请求的回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a refusal is handled; on success nothing happens here, because found devices arrive
        // through the service callback.
        if (requestCode == 103 && resultCode == RESULT_CANCELED) {
            ToastUtils.showShort(this, "蓝牙未开启，请检查系统设置");
        }
    }


    //连接乐开蓝牙服务
    private ServiceConnection mConn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only when the service runs in this process and returns its
            // LocalBinder.
            OperationService.LocalBinder localBinder = (OperationService.LocalBinder) service;
            mOperationService = localBinder.getService();
            mOperationService.setOnFoundDeviceListener(new OnFoundDeviceListener() {
                @Override
                public void foundDevice(Device device) {
                    String address = device.getBluetoothDevice().getAddress();
                    // Devices are told apart by MAC address: a new address is appended to both
                    // lists, and a known one replaces the Device at its old index. For example,
                    // reports A, B, A give lists [A, B] with index 0 holding the latest A.
                    if (!mDevicesMac.contains(address)) {
                        mDevicesMac.add(address);
                        mDevices.add(device);
                    } else {
                        mDevices.set(mDevicesMac.indexOf(address), device);
                    }
                    // Hides the empty-data view once the first device arrives; INVISIBLE keeps its
                    // space in the layout.
                    if (mDevices.size() > 0 && rlNoData != null && rlNoData.getVisibility() == View.VISIBLE) {
                        rlNoData.setVisibility(View.INVISIBLE);
                    }
                    // Called after every report, whether a device was added or only updated.
                    adapter.canNotiviy();
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mOperationService = null;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is released before the started service is stopped.
        unbindService(mConn);
        stopService(new Intent(this, OperationService.class));
        mConn = null;
    }
}
