package com.intelspace.library.api;

/** Stand-in for the lock SDK's OnUserOptParkLockCallback (see com.intelspace.library.EdenApi). */
public interface OnUserOptParkLockCallback {
    void onUserOptParkLockCallback(int errorCode, String errorMsg);
}
