package com.intelspace.library.api;

/** Stand-in for the lock SDK's OnInitSuccessCallback (see com.intelspace.library.EdenApi). */
public interface OnInitSuccessCallback {
    void initSuccess();
}
