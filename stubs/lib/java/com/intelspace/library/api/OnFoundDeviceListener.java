package com.intelspace.library.api;

import com.intelspace.library.module.Device;

/** Stand-in for the lock SDK's OnFoundDeviceListener (see com.intelspace.library.EdenApi). */
public interface OnFoundDeviceListener {
    /** One call per advertisement of a lock in range, on the main thread. */
    void foundDevice(Device device);
}
