/*
 * Bound service that wraps the shared EdenApi instance for clients holding its LocalBinder.
 * onCreate builds a ParkLockController over the static sParkMap and then registers the SDK
 * callbacks. Scan results are routed by lock version: version "2" devices are cached as park locks
 * and version "4" devices get broadcast-door advertising. Park lock, park unlock and card-reader
 * calls connect first and send the command only on connection success, and park operations need
 * the lock to have been cached by an earlier scan. Most public methods do nothing when mEdenApi is
 * null. After a disconnect or when Bluetooth turns on, scanning restarts only while
 * ActivityLifecycleListener reports the app in the foreground.
 */
package com.norvavex.smallpushpin.lekai;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.intelspace.library.EdenApi;
import com.intelspace.library.api.OnAddCardCallback;
import com.intelspace.library.api.OnBluetoothStateListener;
import com.intelspace.library.api.OnCalibrateTimeCallback;
import com.intelspace.library.api.OnCardStatusCallback;
import com.intelspace.library.api.OnClearCardCallback;
import com.intelspace.library.api.OnConnectCallback;
import com.intelspace.library.api.OnDisconnectCallback;
import com.intelspace.library.api.OnEntryCardReaderModeCallback;
import com.intelspace.library.api.OnFoundDeviceListener;
import com.intelspace.library.api.OnInitCardCallback;
import com.intelspace.library.api.OnInitSuccessCallback;
import com.intelspace.library.api.OnStartAdvertisingCallback;
import com.intelspace.library.api.OnSyncUserKeysCallback;
import com.intelspace.library.api.OnUserOptParkLockCallback;
import com.intelspace.library.module.Device;
import com.intelspace.library.module.LocalKey;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.manager.ActivityLifecycleListener;
import com.norvavex.smallpushpin.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class OperationService1 extends Service {
    private final String TAG = getClass().getSimpleName();


    private EdenApi mEdenApi;
    private LocalBinder mBinder = new LocalBinder();

    //在链表或数组中维护园区锁，主要用于园区锁自动连接的唤醒
    public static HashMap<String, Device> sParkMap = new HashMap<>();
    /**
     * Holds the park locks seen while scanning. foundDevice fills it and parkUnlock and parkLock
     * look devices up by formatted MAC. It stays null until onCreate, so listener registration
     * before then is dropped.
     */
    private ParkLockController mParkLockController;
    /**
     * Optional client hook, stored by setBluetoothStateCallback. When it is null, Bluetooth
     * changes only affect scanning.
     */
    private BluetoothStateCallback mBluetoothStateCallback;

    public OperationService1() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The controller must exist before initEdenApi, because the found-device listener
        // installed there writes version "2" devices into it.
        mParkLockController = new ParkLockController(sParkMap);
        initEdenApi();

    }

    /**
     * Lets a client in the same process obtain this service instance from the IBinder returned by
     * onBind.
     */
    public class LocalBinder extends Binder {
        LocalBinder() {
        }

        public OperationService1 getService() {
            return OperationService1.this;
        }
    }

    public interface BluetoothStateCallback {
        void onBluetoothStateOn();

        void onBluetoothStateOff();
    }

    public void initEdenApi() {
        mEdenApi = MyApplication.getEdenApi();
        mEdenApi.init(new OnInitSuccessCallback() {                              //初始化sdk
            @Override
            public void initSuccess() {

            }
        });

        mEdenApi.setOnDisconnectCallback(new OnDisconnectCallback() {
            @Override
            public void disconnect(Device device, int errorCode, int status) {
                Log.i("awegwag", "disconnect: "+DateUtils.getDateToString(System.currentTimeMillis(), ""));
                //前台时重新扫描
                if (!ActivityLifecycleListener.isAppBackground()) {
                    mEdenApi.startScanDevice();
                }

            }
        });

        //设置蓝牙状态监听器
        mEdenApi.setOnBluetoothStateCallback(new OnBluetoothStateListener() {
            @Override
            public void onBluetoothState(int btStatus, String msg) {                //蓝牙状态监听
                // 蓝牙开启
                if (btStatus == BluetoothAdapter.STATE_ON) {

                    // On STATE_ON the client is told first and a rescan follows only in the
                    // foreground. On STATE_OFF only the client is told. Intermediate states such
                    // as turning on or off are ignored.
                    if (mBluetoothStateCallback != null) {
                        Log.i("BluetoothState:", "onBluetoothState: 111");

                        mBluetoothStateCallback.onBluetoothStateOn();
                    }
                    if (!ActivityLifecycleListener.isAppBackground()) {
                        Log.i("BluetoothState:", "onBluetoothState: 222");

                        mEdenApi.startScanDevice();
                    }
                    // 蓝牙关闭
                } else if (btStatus == BluetoothAdapter.STATE_OFF) {
                    if (mBluetoothStateCallback != null) {
                        Log.i("BluetoothState:", "onBluetoothState: 333");

                        mBluetoothStateCallback.onBluetoothStateOff();
                    }
                }
            }
        });


        // Results of startLCAdvertising arrive here and are only shown as toasts. The failure
        // toast shows the SDK's message unchanged.
        mEdenApi.setOnStartAdvertisingCallback(new OnStartAdvertisingCallback() {    //开启广播回调
            @Override
            public void onStartSuccess() {
                Toast.makeText(getApplicationContext(), "广播已开启", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStartFailure(String msg) {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUnlockSuccess(int[] keys) {
                Toast.makeText(getApplicationContext(), "梯控操作成功", Toast.LENGTH_SHORT).show();
            }
        });

        foundDevice();

    }

    /*
     同步网络key
    　*/
    public void syncUserKeys(String accid, String userToken, OnSyncUserKeysCallback onSyncUserKeysCallback) {
        if (mEdenApi != null) {
            // A pass-through: the result goes only to the caller's callback and does not restart
            // scanning here.
            mEdenApi.syncUserKeys(accid, userToken, onSyncUserKeysCallback);

        }
    }

    /*
     搜索设备 采用广播方式扫描 往spMap添加数据。
　   */
    public void foundDevice() {
        if (mEdenApi != null) {
            mEdenApi.setOnFoundDeviceListener(new OnFoundDeviceListener() {
                @Override
                public void foundDevice(Device device) {
                    Log.d(TAG, device.getLockMac());
                    // The constant is compared first, so a null lock version falls to the final
                    // branch instead of throwing.
                    if ("2".equals(device.getLockVersion())) {
                        //园区锁进行缓存
                        mParkLockController.putParkDevice(device);
                    } else if ("4".equals(device.getLockVersion())) {
                        //广播开门
                        startLCAdvertising(device);
                    } else {
                        Log.i("BluetoothState:", "foundDevice:222 ");
                    }
                }
            });
        }
    }

    /**
     * 广播矫正时间
     */
    public void calibrateTime(OnCalibrateTimeCallback onCalibrateTimeCallback) {
        if (mEdenApi != null) {
            mEdenApi.calibrateTime(onCalibrateTimeCallback);
        }
    }

    /*
     连接锁
     */
    public void connectDevice(Device device, OnConnectCallback onConnectCallback) {
        if (mEdenApi != null) {
            mEdenApi.connectDevice(device, LeKaiConfigs.CONNECT_TIME_OUT, onConnectCallback);
        }
    }


    /*
     园区锁 先连接锁后执行 parkUnlock
     */
    public void parkUnlock(String mac, OnUserOptParkLockCallback callback) {
        // Works only for a park lock already cached by scanning; if it isn't cached, callback is
        // never called; a failed connection reaches callback with the SDK's code and message.
        if (mEdenApi != null) {
            // The MAC is normalised before lookup so that it matches the form under which
            // ParkLockController stored the device.
            String lockMac = StringUtils.formatMacAddress(mac);
            Device parkDevice = mParkLockController.getParkDeviceByMac(lockMac);
            if (parkDevice != null) {
                // Uses CONNECT_TIME_OUT, 5000 ms.
                mEdenApi.connectDevice(parkDevice, LeKaiConfigs.CONNECT_TIME_OUT, new OnConnectCallback() {
                    @Override
                    public void connectSuccess(Device device) {
                        // The accid and token are read when the connection succeeds, not when
                        // parkUnlock was called.
                        mEdenApi.parkUnlock(device, MyApplication.getInstance().getTokenStatu().getAccid(),
                                MyApplication.getInstance().getTokenStatu().getLekaiToken(), callback);

                    }

                    @Override
                    public void connectError(int errorCode, String errorMsg) {
                        // Connection failures and lock results come through the same callback
                        // method, so the caller tells them apart only by code and message.
                        callback.onUserOptParkLockCallback(errorCode, errorMsg);
                    }
                });
            }

        }
    }

    /*
     园区锁 先连接锁后执行 parkLock
     */
    public void parkLock(String mac, OnUserOptParkLockCallback callback) {
        // Same connect-then-send order as parkUnlock; an uncached lock gives no callback, a failed
        // connection reaches callback.
        if (mEdenApi != null) {
            String lockMac = StringUtils.formatMacAddress(mac);
            Device park = mParkLockController.getParkDeviceByMac(lockMac);
            if (park != null) {
                mEdenApi.connectDevice(park, LeKaiConfigs.CONNECT_TIME_OUT, new OnConnectCallback() {
                    @Override
                    public void connectSuccess(Device device) {
                        // Credentials are read at connection time, as in parkUnlock.
                        mEdenApi.parkLock(device, MyApplication.getInstance().getTokenStatu().getAccid(),
                                MyApplication.getInstance().getTokenStatu().getLekaiToken(), callback);

                    }

                    @Override
                    public void connectError(int errorCode, String errorMsg) {
                        callback.onUserOptParkLockCallback(errorCode, errorMsg);
                    }
                });
            }

        }
    }

    /*
     广播开门
     */
    public void startLCAdvertising(Device device) {
        if (mEdenApi != null) {
            // The int array, the false flag and 10000 go unchanged to the SDK. Success or failure
            // is reported through the OnStartAdvertisingCallback set in initEdenApi.
            mEdenApi.startLCAdvertising(device, new int[]{6, 18, 24},
                    false, 10000, MyApplication.getInstance().getTokenStatu().getAccid(),
                    MyApplication.getInstance().getTokenStatu().getLekaiToken());
        }
    }

    /*
    断开连接
     */
    public void disConnect(Device device) {
        if (mEdenApi != null) {
            // Only forwards to the SDK. Whether the disconnect callback then fires and triggers a
            // rescan depends on the SDK.
            mEdenApi.disConnect(device);
        }
    }

    //设置监听器
    public void setOnFoundDeviceListener(OnFoundDeviceListener onFoundDeviceListener) {
        if (mEdenApi != null) {
            // With no SDK instance the listener is not stored anywhere, only logged, so calling
            // again after onCreate is required.
            mEdenApi.setOnFoundDeviceListener(onFoundDeviceListener);
        } else {
            Log.i("awggwa", "setOnFoundDeviceListener: ");
        }
    }


    //设置蓝牙状态监听
    public void setBluetoothStateCallback(BluetoothStateCallback bluetoothStateCallback) {
        // Read only inside the Bluetooth state callback. Passing null turns the notifications off.
        this.mBluetoothStateCallback = bluetoothStateCallback;
    }

    public void setScanParkLockChangeListener(ParkLockController.OnScanParkLockChangeListener onScanParkLockChangeListener) {
        // Calls made before onCreate, while the controller is still null, are dropped rather than
        // queued.
        if (mParkLockController != null) {
            mParkLockController.setScanParkLockChangeListener(onScanParkLockChangeListener);
        }
    }

    //停止扫描
    public void stopScanDevice() {
        if (mEdenApi != null) {
            // Scanning can resume later through a disconnect or Bluetooth coming on in the
            // foreground, or through another scan request.
            mEdenApi.stopScanDevice();

        }
    }

    /*
    打开蓝牙接收读卡器数据功能
     */
    public void entryCardReaderMode(Device device, OnEntryCardReaderModeCallback callBack) {
        if (mEdenApi != null) {
            // The connection timeout here is a fixed 10000 ms rather than CONNECT_TIME_OUT. A
            // connection error reaches callBack in the same form as a card-reader result.
            mEdenApi.connectDevice(device, 10000, new OnConnectCallback() {
                @Override
                public void connectSuccess(Device device) {
                    mEdenApi.entryCardReaderMode(device, callBack);

                }

                @Override
                public void connectError(int errorCode, String errorMsg) {
                    callBack.onEntryCardReaderModeCallback(errorCode, errorMsg);
                }
            });
        }
    }

    /*
    检测门锁白卡状态
     */
    public void cardStatus(OnCardStatusCallback onCardStatusCallback) {
        if (mEdenApi != null) {
            mEdenApi.cardStatus(onCardStatusCallback);
        }
    }

    /*
    初始化白卡
     */
    public void initCard(OnInitCardCallback onInitCardCallback) {
        if (mEdenApi != null) {
            mEdenApi.initCard(onInitCardCallback);
        }
    }

    /**
     * 初始化部分白卡
     */
    public void initCardPartly(int initCount, OnInitCardCallback onInitCardCallback) {
        if (mEdenApi != null) {
            // initCount goes to the SDK unchecked.
            mEdenApi.initCardPartly(initCount, onInitCardCallback);
        }
    }

    /*
    添加白卡
     */
    public void addCard(Device device, String[] SNRArray, OnAddCardCallback onAddCardCallback) {
        if (mEdenApi != null) {
            // The device and SNRArray go to the SDK as given, with no connection step first.
            mEdenApi.addCard(device, SNRArray, onAddCardCallback);
        }
    }

    /*
    清除所有卡
     */
    public void clearCard(OnClearCardCallback onClearCardCallback) {
        if (mEdenApi != null) {
            mEdenApi.clearCard(onClearCardCallback);
        }
    }

    //查询最新key
    public ArrayList<LocalKey> getLocalKey() {
        // Unlike getLocalKeySize, this dereferences mEdenApi without a check, so it must only be
        // called after onCreate.
        return mEdenApi.getLocalKeys();
    }

    //查询最新key数量
    public int getLocalKeySize() {
        // Returns 0 when there is no SDK instance, so 0 does not distinguish an empty key store
        // from a missing SDK.
        return mEdenApi != null ? mEdenApi.getKeySize() : 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the SDK's BLE service. The shared EdenApi instance itself stays held by
        // MyApplication.
        mEdenApi.unbindBleService();
    }
}
