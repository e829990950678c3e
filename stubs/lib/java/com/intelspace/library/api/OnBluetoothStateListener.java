package com.intelspace.library.api;

/** Stand-in for the lock SDK's OnBluetoothStateListener (see com.intelspace.library.EdenApi). */
public interface OnBluetoothStateListener {
    /** btStatus: BluetoothAdapter.STATE_ON (12), STATE_OFF (10), ... */
    void onBluetoothState(int btStatus, String msg);
}
