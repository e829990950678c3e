package com.intelspace.library.api;

/** Stand-in for the lock SDK's OnEntryCardReaderModeCallback (see com.intelspace.library.EdenApi). */
public interface OnEntryCardReaderModeCallback {
    void onEntryCardReaderModeCallback(int errorCode, String errorMsg);
}
