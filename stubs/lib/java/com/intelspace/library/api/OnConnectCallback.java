package com.intelspace.library.api;

import com.intelspace.library.module.Device;

/** Stand-in for the lock SDK's OnConnectCallback (see com.intelspace.library.EdenApi). */
public interface OnConnectCallback {
    void connectSuccess(Device device);

    void connectError(int errorCode, String errorMsg);
}
