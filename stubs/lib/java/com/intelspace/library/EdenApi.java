package com.intelspace.library;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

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
import com.intelspace.library.api.OnUnlockCallback;
import com.intelspace.library.api.OnUserOptParkLockCallback;
import com.intelspace.library.module.Device;
import com.intelspace.library.module.LocalKey;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EdenApi of the Bluetooth lock SDK com.intelspace.library (a device SDK that can't
 * be had): a plain device, with only the members the app calls.
 *
 * The locks in range are read from the data file STUBS/lib/locks.json (STUBS = system property
 * "stubs.dir", default "stubs"): a JSON array of {"mac": "AA:BB:CC:DD:EE:FF", "rssi": -35,
 * "cipherId": "...", "protocolVersion": "...", "lockVersion": "..."}. While scanning and while the
 * phone's Bluetooth is on, every lock is handed to the found-device listener on the main thread
 * once a second (locks keep advertising), the first time a second after the scan starts. All
 * callbacks answer on the main thread: init succeeds; the key sync answers syncResponse(0) for a
 * non-empty accid and token (then every lock in range counts as a local key), syncFailed
 * otherwise; unlock answers 0 for a lock in range with Bluetooth on and a non-empty accid and
 * token, -1 otherwise; connect answers the same way; disConnect calls the disconnect callback;
 * lift advertising answers onStartSuccess and onUnlockSuccess(floors) with Bluetooth on,
 * onStartFailure otherwise; Bluetooth state changes (ACTION_STATE_CHANGED) reach the state
 * listener. Park lock, time and card commands are accepted with no answer.
 */
public class EdenApi {
    private static final String TAG = "EdenApi";
    private static final long ADVERTISING_INTERVAL = 1000;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private List<Device> locks;
    private boolean scanning;
    private boolean synced;
    private OnFoundDeviceListener foundDeviceListener;
    private OnDisconnectCallback disconnectCallback;
    private OnBluetoothStateListener bluetoothStateListener;
    private OnStartAdvertisingCallback startAdvertisingCallback;
    private BroadcastReceiver stateReceiver;

    private final Runnable scanRound = new Runnable() {
        @Override
        public void run() {
            if (!scanning) {
                return;
            }
            if (bluetoothOn()) {
                for (Device device : locks()) {
                    if (scanning && foundDeviceListener != null) {
                        foundDeviceListener.foundDevice(device);
                    }
                }
            }
            main.postDelayed(this, ADVERTISING_INTERVAL);
        }
    };

    public EdenApi(Context context) {
        this.context = context.getApplicationContext();
    }

    public void init(OnInitSuccessCallback callback) {
        main.post(callback::initSuccess);
    }

    public void startScanDevice() {
        if (!scanning) {
            scanning = true;
            main.postDelayed(scanRound, ADVERTISING_INTERVAL);
        }
    }

    public void stopScanDevice() {
        scanning = false;
        main.removeCallbacks(scanRound);
    }

    public void setOnFoundDeviceListener(OnFoundDeviceListener listener) {
        foundDeviceListener = listener;
    }

    public void setOnDisconnectCallback(OnDisconnectCallback callback) {
        disconnectCallback = callback;
    }

    public void setOnStartAdvertisingCallback(OnStartAdvertisingCallback callback) {
        startAdvertisingCallback = callback;
    }

    public void setOnBluetoothStateCallback(OnBluetoothStateListener listener) {
        bluetoothStateListener = listener;
        if (stateReceiver == null) {
            stateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (bluetoothStateListener != null) {
                        bluetoothStateListener.onBluetoothState(state, state == BluetoothAdapter.STATE_ON ? "蓝牙已开启" : "蓝牙状态改变");
                    }
                }
            };
            context.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
    }

    public void syncUserKeys(String accid, String token, OnSyncUserKeysCallback callback) {
        main.post(() -> {
            if (TextUtils.isEmpty(accid) || TextUtils.isEmpty(token)) {
                callback.syncFailed(new IllegalArgumentException("accid or token is empty"));
            } else {
                synced = true;
                callback.syncResponse(0, "success");
            }
        });
    }

    public ArrayList<LocalKey> getLocalKeys() {
        ArrayList<LocalKey> keys = new ArrayList<>();
        for (int i = 0; synced && i < locks().size(); i++) {
            keys.add(new LocalKey());
        }
        return keys;
    }

    public int getKeySize() {
        return getLocalKeys().size();
    }

    public void unlock(Device device, String accid, String token, int timeout, OnUnlockCallback callback) {
        main.post(() -> {
            boolean opened = reachable(device) && !TextUtils.isEmpty(accid) && !TextUtils.isEmpty(token);
            Log.i(TAG, "unlock " + device.getLockMac() + ": " + (opened ? "opened" : "not opened"));
            callback.unlockResult(opened ? 0 : -1, opened ? accid : null, System.currentTimeMillis());
        });
    }

    public void connectDevice(Device device, long timeout, OnConnectCallback callback) {
        main.post(() -> {
            if (reachable(device)) {
                callback.connectSuccess(device);
            } else {
                callback.connectError(-1, "连接失败");
            }
        });
    }

    public void disConnect(Device device) {
        main.post(() -> {
            if (disconnectCallback != null) {
                disconnectCallback.disconnect(device, 0, 0);
            }
        });
    }

    public void startLCAdvertising(Device device, int[] floors, boolean always, int timeout, String accid, String token) {
        main.post(() -> {
            if (startAdvertisingCallback == null) {
                return;
            }
            if (bluetoothOn()) {
                startAdvertisingCallback.onStartSuccess();
                startAdvertisingCallback.onUnlockSuccess(floors);
            } else {
                startAdvertisingCallback.onStartFailure("蓝牙未开启");
            }
        });
    }

    public void entryCardReaderMode(Device device, OnEntryCardReaderModeCallback callback) {
        main.post(() -> callback.onEntryCardReaderModeCallback(0, "success"));
    }

    public void parkUnlock(Device device, String accid, String token, OnUserOptParkLockCallback callback) {
    }

    public void parkLock(Device device, String accid, String token, OnUserOptParkLockCallback callback) {
    }

    public void calibrateTime(OnCalibrateTimeCallback callback) {
    }

    public void cardStatus(OnCardStatusCallback callback) {
    }

    public void initCard(OnInitCardCallback callback) {
    }

    public void initCardPartly(int count, OnInitCardCallback callback) {
    }

    public void addCard(Device device, String[] snrArray, OnAddCardCallback callback) {
    }

    public void clearCard(OnClearCardCallback callback) {
    }

    /** Stops scanning and Bluetooth state reports; a later start or setter takes them up again. */
    public void unbindBleService() {
        stopScanDevice();
        if (stateReceiver != null) {
            context.unregisterReceiver(stateReceiver);
            stateReceiver = null;
        }
    }

    private boolean bluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    private boolean reachable(Device device) {
        if (!bluetoothOn()) {
            return false;
        }
        for (Device lock : locks()) {
            if (lock.getLockMac().equalsIgnoreCase(device.getLockMac())) {
                return true;
            }
        }
        return false;
    }

    private List<Device> locks() {
        if (locks == null) {
            locks = new ArrayList<>();
            File file = new File(System.getProperty("stubs.dir", "stubs"), "lib/locks.json");
            try {
                JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    locks.add(new Device(o.getString("mac"), o.getInt("rssi"), o.optString("cipherId"),
                            o.optString("protocolVersion"), o.optString("lockVersion")));
                }
            } catch (Exception e) {
                Log.w(TAG, "no locks in range: " + file + ": " + e);
            }
        }
        return locks;
    }
}
