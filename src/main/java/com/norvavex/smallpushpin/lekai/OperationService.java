/*
 * Bound service that scans for locks through the shared EdenApi instance and unlocks any found
 * lock whose MAC appears in the key JSON delivered by the starting intent, posting results over
 * EventBus. Devices without a matching key drive the keyShow counter. The first miss posts a
 * no-key event for close locks and starts a two-second timer that resets the counter. Bluetooth
 * turning on resyncs user keys and then rescans. After the first disconnect, returning to the
 * foreground does the same and going to the background stops scanning. The key JSON has to arrive
 * through onStartCommand, because until then every found device counts as a miss.
 */
package com.norvavex.smallpushpin.lekai;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.intelspace.library.EdenApi;
import com.intelspace.library.api.OnFoundDeviceListener;
import com.intelspace.library.api.OnInitSuccessCallback;
import com.intelspace.library.api.OnSyncUserKeysCallback;
import com.intelspace.library.module.Device;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.event.EventBusUtils;
import com.norvavex.smallpushpin.event.EventMessage;
import com.norvavex.smallpushpin.mine.key.bean.MyKeyBean;
import com.norvavex.smallpushpin.utils.JsonUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperationService extends Service {
    private final String TAG = getClass().getSimpleName();


    /**
     * Shared SDK instance taken from MyApplication in initEdenApi. The found-device, disconnect
     * and Bluetooth callbacks are all registered on it.
     */
    private EdenApi mEdenApi;
    private LocalBinder mBinder = new LocalBinder();

    //在链表或数组中维护园区锁，主要用于园区锁自动连接的唤醒
    public static HashMap<String, Device> sParkMap = new HashMap<>();
    private BluetoothStateCallback mBluetoothStateCallback;
    /**
     * Raw key-list JSON from the start intent. It is parsed again for every found device, so a new
     * start command takes effect at the next scan result.
     */
    private String myKeyDataStr;
    /**
     * Number of found devices without a matching key since the last reset. The no-key event fires
     * only when it becomes exactly 1. A matching key or the timer's onFinish sets it back to 0.
     */
    private int keyShow = 0;
    private ServiceLifecyclerChecker mLifecyclerChecker = new ServiceLifecyclerChecker();
    /**
     * Runs for 2000 ms and ignores ticks. Its only job is to clear keyShow, so at most one no-key
     * prompt is raised per window.
     */
    private CountDownTimer timer = new CountDownTimer(2000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            keyShow = 0;
        }
    };

    public OperationService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Needs onGetMessage below, because EventBus refuses to register a class that has no
        // @Subscribe method.
        EventBus.getDefault().register(this);

        // The controller is built over the static sParkMap and no reference to it is kept here.
        new ParkLockController(sParkMap);
        initEdenApi();

    }

    /*
     * 断开蓝牙重连
     * */
    public class ServiceLifecyclerChecker implements LifecycleObserver {
        /**
         * Added to the process lifecycle at the first disconnect and removed at destroy; while
         * attached, coming to the foreground resyncs keys and rescans, going to the background
         * stops scanning.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onAppForeground() {
            startScanServiceDevice();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onAppBackground() {
            // mEdenApi is already set here because the observer is only added from the disconnect
            // callback, which initEdenApi registers after assigning mEdenApi.
            mEdenApi.stopScanDevice();
        }

    }

    public class LocalBinder extends Binder {
        LocalBinder() {
        }

        public OperationService getService() {
            return OperationService.this;
        }
    }

    public interface BluetoothStateCallback {
        void onBluetoothStateOn();

        void onBluetoothStateOff();
    }


    int unlockCount = 0;

    @SuppressLint("LongLogTag")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("aweg1111wagwag" + "", "initDataMyKeyInfo:777 ");
        try {

            // Each start command replaces the key JSON. If the intent is null, the call throws,
            // the catch swallows the exception and the previous value is kept.
            myKeyDataStr = intent.getStringExtra("my_key_data_str");

            Log.i("aweg1111wagwag" + "", "initDataMyKeyInfo:888 " + myKeyDataStr);
        } catch (Exception e) {

        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void initEdenApi() {
        mEdenApi = MyApplication.getEdenApi();
        // Scanning starts before init, and the found-device listener is only installed by
        // foundDevice at the end of this method.
        mEdenApi.startScanDevice();
        mEdenApi.init(new OnInitSuccessCallback() {                              //初始化sdk
            @Override
            public void initSuccess() {

            }
        });


        // Adding the same observer on every disconnect is harmless because LifecycleRegistry
        // ignores an observer it already holds. If the app is in the foreground when it is added,
        // the observer is brought up to the current state, so ON_START fires at once and triggers
        // a resync and rescan.
        mEdenApi.setOnDisconnectCallback((device, code, reason) ->
                ProcessLifecycleOwner.get().getLifecycle().addObserver(mLifecyclerChecker));

        mEdenApi.setOnBluetoothStateCallback((btStatus, extra) -> {
            // 1 表示蓝牙已关闭
            int bluetoothOff = 0;
            // Every state change posts 10007, with 1 only for off.
            if (btStatus == BluetoothAdapter.STATE_ON) {
                startScanServiceDevice();
            } else if (btStatus == BluetoothAdapter.STATE_OFF) {
                bluetoothOff = 1;
            }
            EventBusUtils.post(new EventMessage(10007, bluetoothOff));

        });

        foundDevice();

    }

    private void startScanServiceDevice() {
        // Credentials are read at call time, so a login change between calls is picked up at the
        // next resync.
        String accid = MyApplication.getInstance().getTokenStatu().getAccid();
        String lekaiToken = MyApplication.getInstance().getTokenStatu().getLekaiToken();
        //同步网络key，完成后开始扫描
        if (mEdenApi != null) {
            mEdenApi.syncUserKeys(accid, lekaiToken, new OnSyncUserKeysCallback() {
                @Override
                public void syncResponse(int code, String msg) {
                    mEdenApi.startScanDevice();
                }

                @Override
                public void syncFailed(Throwable cause) {
                    // Scanning restarts even when the sync fails, so a network error does not
                    // leave the service idle.
                    mEdenApi.startScanDevice();
                }
            });
        }
    }

    /*
     搜索设备 有钥匙则开锁，否则提示无钥匙
　   */
    public void foundDevice() {
        mEdenApi.setOnFoundDeviceListener(device -> {
            // A null or empty JSON makes every found device a miss.
            if (TextUtils.isEmpty(myKeyDataStr)) {
                keyShow++;
            } else {
                MyKeyBean keyListBean = JsonUtils.getResponseObject(myKeyDataStr, MyKeyBean.class);
                boolean hasKey = false;
                if (keyListBean != null && keyListBean.getData() != null && keyListBean.getData().size() > 0) {
                    for (int i = 0; i < keyListBean.getData().size(); i++) {
                        String mac = keyListBean.getData().get(i).getMac();
                        // Scanned MACs contain colons while the stored key MACs are compared
                        // without them. For example "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF",
                        // and the equality check is case-sensitive.
                        if (device.getLockMac().replace(":", "").equals(mac)) {
                            hasKey = true;
                            keyShow = 0;
                            // Only the first matching key triggers an unlock, and break stops the
                            // search.
                            unlockDevice(device);
                            break;
                        }
                    }
                    if (!hasKey) {
                        keyShow++;
                    }
                } else {
                    keyShow++;

                }
            }

            // Trace with three unmatched devices inside two seconds: keyShow goes 1, 2, 3, so only
            // the first posts and starts the timer. After onFinish sets it to 0, the next miss
            // makes it 1 again and prompts again.
            if (keyShow == 1) {
                EventNoKey(device);
                timer.start();
            }
        });
    }

    private void EventNoKey(Device device) {
        // The event goes out only for a strong signal. An RSSI of -35 posts, while -40 or -60 is
        // counted but stays silent.
        if (device.getRssi() > -40) {
            EventBusUtils.post(new EventMessage(10011, device.getLockMac()));
        }
    }

    public void unlockDevice(Device device) {
        if (mEdenApi != null) {
            mEdenApi.unlock(device, MyApplication.getInstance().getTokenStatu().getAccid(),
                    MyApplication.getInstance().getTokenStatu().getLekaiToken(), 5000, (result, keyId, currentTime) -> {
                        unlockCount++;

                        String keyMac = device.getLockMac().replace(":", "");
                        // The callback's result code is posted with the colon-free MAC, the same
                        // form used for key matching above.
                        EventBusUtils.post(new EventMessage(10006, new OperationBean(result, keyMac)));

                    });
        }
    }

    /*
    广播开门
     */
    public void startLCAdvertising(Device device) {
        if (mEdenApi != null) {
            // The arguments go straight to the SDK, and nothing in this class handles the
            // advertising result.
            mEdenApi.startLCAdvertising(device, new int[]{6, 18, 24},
                    false, 10000, MyApplication.getInstance().getTokenStatu().getAccid(),
                    MyApplication.getInstance().getTokenStatu().getLekaiToken());
        }
    }

    //设置监听器
    public void setOnFoundDeviceListener(OnFoundDeviceListener onFoundDeviceListener) {
        if (mEdenApi != null) {
            mEdenApi.setOnFoundDeviceListener(onFoundDeviceListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the SDK's BLE service first. Removing the observer then stops process lifecycle
        // events from reaching a destroyed service, and the EventBus unregister ends message
        // delivery.
        mEdenApi.unbindBleService();
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(mLifecyclerChecker);
        EventBusUtils.unregister(this);
    }

    /**
     * Every code falls to default, so received messages cause no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage event) {
        if (event != null) {
            switch (event.getCode()) {

                default:
                    break;
            }
        }
    }
}
