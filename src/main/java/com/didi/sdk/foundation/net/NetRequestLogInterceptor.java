package com.didi.sdk.foundation.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method, URL and status code through NetSpiDepsApi.logDebug once init() ran.
 */
public final class NetRequestLogInterceptor implements Interceptor {
    public static final NetRequestLogInterceptor INSTANCE = new NetRequestLogInterceptor();

    private static volatile boolean enabled;

    public static void init() {
        enabled = true;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (enabled) {
            NetSpiDepsApi.logDebug(request.method() + " " + request.url() + " -> " + response.code());
        }
        return response;
    }
}
