package com.intelspace.library.api;

/** Stand-in for the lock SDK's OnUnlockCallback (see com.intelspace.library.EdenApi). */
public interface OnUnlockCallback {
    /** result: 0 opened, -1 not opened; keyId: the user (accid) whose key opened it. */
    void unlockResult(int result, String keyId, long currentTime);
}
