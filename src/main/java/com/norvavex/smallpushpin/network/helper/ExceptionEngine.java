package com.norvavex.smallpushpin.network.helper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request failure into an exception whose message can be shown to the user.
 */
public class ExceptionEngine {

    public static Throwable handleException(Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            return new IOException("网络连接超时", throwable);
        } else if (throwable instanceof UnknownHostException) {
            return new IOException("网络连接失败", throwable);
        } else if (throwable instanceof HttpException) {
            return new IOException("网络错误" + ((HttpException) throwable).code(), throwable);
        }
        return throwable;
    }
}
