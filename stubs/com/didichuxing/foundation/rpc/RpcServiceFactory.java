// Stand-in for the RPC SDK's service factory. A service is a proxy of its interface: each method
// (a params map, an RpcService.Callback<T>) POSTs the map as a form to <url>/<method name> through
// OkHttp; a 2xx body is read into T with Gson and handed to onSuccess, anything else to onFailure,
// both on the main thread.
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RpcServiceFactory {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    public RpcServiceFactory(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <T extends RpcClient<? extends RpcRequest, ? extends RpcResponse>> T createClient(String url) {
        return (T) new RpcClient<>(url);
    }

    public <T> T createService(Class<T> service, String url) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    send(url, method, args == null ? new Object[0] : args);
                    return null;
                }));
    }

    @SuppressWarnings("unchecked")
    private static void send(String url, Method method, Object[] args) {
        FormBody.Builder form = new FormBody.Builder();
        RpcService.Callback<Object> callback = null;
        Type type = Object.class;
        Type[] types = method.getGenericParameterTypes();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) args[i]).entrySet()) {
                    form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            } else if (args[i] instanceof RpcService.Callback) {
                callback = (RpcService.Callback<Object>) args[i];
                if (types[i] instanceof ParameterizedType) {
                    type = ((ParameterizedType) types[i]).getActualTypeArguments()[0];
                }
            }
        }
        HttpUrl target = HttpUrl.get(url).newBuilder().addPathSegment(method.getName()).build();
        RpcService.Callback<Object> answer = callback;
        Type valueType = type;
        CLIENT.newCall(new Request.Builder().url(target).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(answer, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        fail(answer, new IOException("HTTP " + r.code()));
                        return;
                    }
                    Object value = GSON.fromJson(r.body().string(), valueType);
                    if (answer != null) {
                        MAIN.post(() -> answer.onSuccess(value));
                    }
                } catch (IOException | JsonParseException e) {
                    fail(answer, e instanceof IOException ? (IOException) e : new IOException(e));
                }
            }
        });
    }

    private static void fail(RpcService.Callback<Object> callback, IOException e) {
        if (callback != null) {
            MAIN.post(() -> callback.onFailure(e));
        }
    }
}
