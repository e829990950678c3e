package com.norvavex.smallpushpin.network.interceptor;

import android.util.Log;

import com.norvavex.smallpushpin.utils.NetWorkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OnOffLineCachedInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (NetWorkUtils.isNetworkAvailable()) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build();
        } else {
            // With FORCE_CACHE and no stored entry, OkHttp answers with a synthetic 504 response
            // instead of using the network.
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);
        // Network state is read again here, so it can differ from the first check if connectivity
        // changed during the call.
        if (NetWorkUtils.isNetworkAvailable()) {
            int maxAge = 3600;
            // 有网络时 设置缓存超时时间1个小时
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .build();
            Log.i("aaq2t23qt2q", "intercept: "+response.toString());
        } else {
            // 60 * 60 * 24 = 86400 seconds, so the header reads max-stale=86400.
            int maxStale = 60 * 60 * 24;// 设置缓存失效时间，一天时间
            // 无网络时，设置超时为1天
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .build();
        }
        return response;
    }
}
