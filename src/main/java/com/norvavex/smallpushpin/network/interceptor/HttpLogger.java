/*
 * Sends every line from OkHttp's logging interceptor to Android's debug log under one fixed tag.
 */
package com.norvavex.smallpushpin.network.interceptor;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger
{

    @Override
    public void log(String message)
    {
        Log.d("HttpLogInfo", message);
    }
}
