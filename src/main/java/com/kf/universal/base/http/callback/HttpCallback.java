/*
 * Adapts an RpcService callback carrying a BaseResponse into a typed PayServiceCallback. When
 * errno is 0, the data payload is turned into JSON text and parsed into clazz. A non-zero errno is
 * passed on with its message. Parse failures, exceptions and transport errors become code -1 with
 * a localized network-failure message. url appears only in log lines and stays empty unless a
 * caller assigns it.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements RpcService.Callback<BaseResponse> {

    public static final String TAG = "HttpCallback";

    public String url = "";

    public final PayServiceCallback<T> callback;
    public final Class<T> clazz;
    public final Context context;

    public HttpCallback(Context context, Class<T> clazz, PayServiceCallback<T> callback) {
        this.clazz = clazz;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // delivered prevents a second callback: if the caller's onSuccess throws, the catch block
        // does not also report a failure.
        boolean delivered = false;
        try {
            if (baseResponse.errno == 0) {
                // A null data field is parsed as an empty JSON object.
                String json = baseResponse.data != null ? baseResponse.data.toString() : "{}";
                LogUtil.d(TAG, "success [" + url + "] : " + json);
                if (callback != null) {
                    T t = JsonUtil.objectFromJson(json, clazz);
                    // A null parse result is reported as a -1 failure rather than delivering null.
                    if (t != null) {
                        delivered = true;
                        callback.onSuccess(t);
                    } else {
                        callback
                            .onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + url + "] : " + baseResponse.errno + " - "
                    + baseResponse.errmsg);
                if (callback != null) {
                    callback.onFail(new Error(baseResponse.errno, baseResponse.errmsg));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null && !delivered) {
                callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onFailure(IOException exception) {
        LogUtil.d(TAG, "fail [" + url + "] : " + exception.getMessage());
        // Every IOException maps to the same -1 error as a parse failure, so the two cannot be
        // told apart by code.
        if (callback != null) {
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }
}
