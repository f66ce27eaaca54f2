// Stand-in for the map base library's blocking HTTP helper: requests go through OkHttp.
package com.didi.hawaii.net;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class NetUtil {
    static final OkHttpClient CLIENT = new OkHttpClient();

    public static class NetResponse {
        public byte[] bytResponse;
    }

    public static NetResponse doGet(String url) throws IOException {
        return execute(new Request.Builder().url(url).build());
    }

    public static NetResponse doPost(String url, byte[] data) throws IOException {
        return execute(new Request.Builder().url(url).post(RequestBody.create(data)).build());
    }

    /** The response's body bytes; null when it has no body. */
    private static NetResponse execute(Request request) throws IOException {
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (body == null) {
                return null;
            }
            NetResponse result = new NetResponse();
            result.bytResponse = body.bytes();
            return result;
        }
    }
}
