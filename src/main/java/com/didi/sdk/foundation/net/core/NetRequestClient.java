/*
 * One OkHttpClient is built per instance and shared by every call made through it. execute turns
 * the params into a query (GET) or a form body (any other type), sets the tag and enqueues the
 * call. cancel scans the dispatcher for calls with an equal tag.
 */
package com.didi.sdk.foundation.net.core;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.foundation.net.NetRequestLogInterceptor;
import com.didi.sdk.foundation.net.NetSpiDepsApi;

import java.security.GeneralSecurityException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import ssl.CertSocketFactory;

/**
 * Sends requests on OkHttp, each call tagged so that cancel(tag) finds it. When the host setting
 * ca_cert holds a PEM, TLS trusts only chains that certificate issued.
 */
public class NetRequestClient {
    public final OkHttpClient client;

    public NetRequestClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(NetRequestLogInterceptor.INSTANCE);
        String caCert = HostProvider.getInstance().get(HostProvider.CA_CERT);
        // With an empty or null setting, the client keeps the platform's default TLS trust.
        if (!TextUtils.isEmpty(caCert)) {
            try {
                CertSocketFactory factory = new CertSocketFactory(caCert);
                builder.sslSocketFactory(factory.socketFactory, factory.trustManager);
            } catch (GeneralSecurityException e) {
                NetSpiDepsApi.logError("ca_cert is not usable", e);
            }
        }
        client = builder.build();
    }

    public Object execute(NetRequestType type, String url, Object tag, Map<String, Object> params, Callback callback) {
        // The tag travels on the request, and cancel matches it later through request().tag().
        Request.Builder request = new Request.Builder().tag(tag);
        if (type == NetRequestType.GET) {
            // HttpUrl.get throws IllegalArgumentException for a malformed URL, before anything is
            // enqueued.
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // String.valueOf turns a null value into the text "null", so a null city param is
                // sent as ?city=null.
                query.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
            request.url(query.build());
        } else {
            FormBody.Builder form = new FormBody.Builder();
            // params must not be null; an empty map gives an empty form body.
            for (Map.Entry<String, Object> param : params.entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            request.url(url).post(form.build());
        }
        client.newCall(request.build()).enqueue(callback);
        // The caller's tag is returned unchanged as the handle to pass to cancel.
        return tag;
    }

    public void cancel(Object tag) {
        // Calls waiting for a slot and calls already running are both checked, because a call with
        // the tag may be in either list.
        for (Call call : client.dispatcher().queuedCalls()) {
            cancel(call, tag);
        }
        for (Call call : client.dispatcher().runningCalls()) {
            cancel(call, tag);
        }
    }

    private static void cancel(Call call, Object tag) {
        // A null tag matches nothing, even requests that carry no tag.
        if (tag != null && tag.equals(call.request().tag())) {
            call.cancel();
        }
    }
}
