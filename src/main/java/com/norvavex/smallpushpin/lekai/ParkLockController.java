/*
 * Keeps scanned park locks in a map owned by the caller, so changes are seen by everyone holding
 * that map. putParkDevice stores each Device under its getLockMac() value, replacing any earlier
 * device with that MAC, and getParkDeviceByMac returns null for unknown ones.
 */
package com.norvavex.smallpushpin.lekai;

import com.intelspace.library.module.Device;

import java.util.HashMap;

/**
 * 园区锁缓存：扫描到的园区锁按 MAC 存入给定的表
 */
public class ParkLockController {

    private final HashMap<String, Device> parkMap;
    private OnScanParkLockChangeListener onScanParkLockChangeListener;

    public ParkLockController(HashMap<String, Device> parkMap) {
        this.parkMap = parkMap;
    }

    public void putParkDevice(Device device) {
        parkMap.put(device.getLockMac(), device);
    }

    /**
     * @param lockMac "AA:BB:CC:DD:EE:FF"
     */
    public Device getParkDeviceByMac(String lockMac) {
        // The key must match getLockMac exactly, colons and letter case included.
        return parkMap.get(lockMac);
    }

    public void setScanParkLockChangeListener(OnScanParkLockChangeListener onScanParkLockChangeListener) {
        this.onScanParkLockChangeListener = onScanParkLockChangeListener;
    }

    public interface OnScanParkLockChangeListener {
    }
}
