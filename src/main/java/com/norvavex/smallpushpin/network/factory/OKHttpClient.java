/*
 * Holds the app's single OkHttpClient, built once when the INSTANCE enum constant is first used.
 * The constructor wires in a request logger, an interceptor that logs each response line,
 * connection-failure retry, timeouts, and a cookie jar backed by CookieManager. Since that
 * constructor calls MyApplication.getInstance(), the application instance must exist before
 * anything touches INSTANCE. Callers get the shared client through getOkHttpClient.
 */
package com.norvavex.smallpushpin.network.factory;

import android.util.Log;

import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.network.cookie.CookieManager;
import com.norvavex.smallpushpin.network.interceptor.HttpLogger;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * An enum singleton: the JVM creates INSTANCE exactly once, during class initialization, which
 * also makes that creation thread-safe.
 */
public enum OKHttpClient {
    INSTANCE;
    /**
     * 连接超时时间
     */
    private static final int TIMEOUT_CONNECTION = 30;
    /**
     * 读取超时时间
     */
    private static final int TIMEOUT_READ = 25;

    private final OkHttpClient okHttpClient;

    OKHttpClient() {
        //HTTP请求打印（关闭：请求头和内容含会话数据）
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        //缓存目录；创建的缓存未设置到客户端上
        File httpCacheDirectory = new File(MyApplication.getInstance().getCacheDir(), "HttpCache");
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(httpCacheDirectory, cacheSize);


        // Added with addInterceptor, so it runs once per call and sees the final response after
        // any redirects or retries, not each intermediate attempt.
        Interceptor responseLogInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                // newBuilder().build() yields a request equal to the incoming one.
                Request request = chain.request().newBuilder().build();
                okhttp3.Response response = chain.proceed(request);
                // Response.toString() gives only protocol, status code, message and URL; the body
                // is not read, so it remains available to the caller.
                Log.i("jsonShow342432Open3//", "intercept: " + response.toString());
                return response;
            }
        };


        // Interceptors run in the order added: the logging interceptor first, then the response
        // logger. Connects and reads time out after 3 seconds, writes after 10 seconds. The cookie
        // jar supplies and stores cookies for every request made through this client.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(responseLogInterceptor)
                .retryOnConnectionFailure(true)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .connectTimeout(3, TimeUnit.SECONDS)
                .cookieJar(new CookieManager(MyApplication.getInstance()))
                .build();
    }


    /**
     * Returns the same client on every call, so all users share one connection pool and one cookie
     * jar.
     */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
