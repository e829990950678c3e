package com.intelspace.library.api;

/** Stand-in for the lock SDK's OnSyncUserKeysCallback (see com.intelspace.library.EdenApi). */
public interface OnSyncUserKeysCallback {
    void syncResponse(int code, String msg);

    void syncFailed(Throwable cause);
}
