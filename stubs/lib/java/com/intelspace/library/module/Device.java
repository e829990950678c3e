package com.intelspace.library.module;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for the lock SDK's Device: one lock seen by a scan, as read from the stand-in's data
 * file (see com.intelspace.library.EdenApi).
 */
public class Device {
    private final String lockMac;
    private final int rssi;
    private final String cipherId;
    private final String protocolVersion;
    private final String lockVersion;

    public Device(String lockMac, int rssi, String cipherId, String protocolVersion, String lockVersion) {
        this.lockMac = lockMac;
        this.rssi = rssi;
        this.cipherId = cipherId;
        this.protocolVersion = protocolVersion;
        this.lockVersion = lockVersion;
    }

    /** "AA:BB:CC:DD:EE:FF" */
    public String getLockMac() {
        return lockMac;
    }

    public int getRssi() {
        return rssi;
    }

    public String getCipherId() {
        return cipherId;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    /** "2" park lock, "4" lift (broadcast) controller, other values door locks */
    public String getLockVersion() {
        return lockVersion;
    }

    /** The phone's handle on the lock, with the lock's MAC as its address. */
    public BluetoothDevice getBluetoothDevice() {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(lockMac);
    }
}
