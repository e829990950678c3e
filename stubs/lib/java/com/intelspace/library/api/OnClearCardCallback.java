package com.intelspace.library.api;

/** Stand-in for the lock SDK's OnClearCardCallback: only handed to EdenApi, which gives no answer the app reads. */
public interface OnClearCardCallback {
}
