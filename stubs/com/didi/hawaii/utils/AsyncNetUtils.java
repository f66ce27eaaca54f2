// Stand-in for the map base library's asynchronous HTTP helper: an OkHttp GET, answered on
// OkHttp's thread (a non-2xx status is a failure).
package com.didi.hawaii.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class AsyncNetUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface Callback {
        void onFailed(int erroType, Exception exception);

        void onSuccess(byte[] result);
    }

    public static void doGet(String url, final Callback callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailed(0, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                byte[] bytes;
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        callback.onFailed(r.code(), new IOException("HTTP " + r.code()));
                        return;
                    }
                    bytes = r.body().bytes();
                } catch (IOException e) {
                    callback.onFailed(0, e);
                    return;
                }
                callback.onSuccess(bytes);
            }
        });
    }
}
