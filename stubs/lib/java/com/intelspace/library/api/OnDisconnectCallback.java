package com.intelspace.library.api;

import com.intelspace.library.module.Device;

/** Stand-in for the lock SDK's OnDisconnectCallback (see com.intelspace.library.EdenApi). */
public interface OnDisconnectCallback {
    void disconnect(Device device, int errorCode, int status);
}
