package com.intelspace.library.api;

/** Stand-in for the lock SDK's OnStartAdvertisingCallback (see com.intelspace.library.EdenApi). */
public interface OnStartAdvertisingCallback {
    void onStartSuccess();

    void onStartFailure(String msg);

    void onUnlockSuccess(int[] keys);
}
