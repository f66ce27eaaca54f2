/*
 * Builds the shared request parameters and RPC services for payment calls against one base URL.
 * buildBaseParams collects app, device and order fields, then overlays values read through
 * PayBaseParamUtil. The buildParams overloads merge optional extra entries on top, then pass the
 * map and a request object to HttpHelper.signParams. A later source overrides an earlier one for
 * the same key, in this order: fixed fields, UniversalPayParams fields, stored params, then extra.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.PayBaseParamUtil;
import com.kf.universal.open.param.UniversalPayParams;

import identity.SuuidUtil;

import java.util.HashMap;
import java.util.Map;

import util.MapUtil;

import device.DeviceUtil;

public class HttpManager {

    public static final String TAG = "HttpManager";

    public Context context;
    public HttpHelper httpHelper;
    public UniversalPayParams params;
    public String baseUrl;

    public HttpManager(Context context, UniversalPayParams params, String baseUrl) {
        // SystemUtil is initialized first because buildBaseParams later reads the version, model,
        // channel and IMEI through it.
        SystemUtil.init(context);
        this.context = context;
        this.httpHelper = new HttpHelper();
        this.params = params;
        this.baseUrl = baseUrl;
    }

    public <T extends RpcService> T createService(Class<T> service) {
        // A new factory is created on every call, and each service is bound to the baseUrl given
        // at construction.
        return new RpcServiceFactory(context).createService(service, baseUrl);
    }

    public Map<String, Object> buildParams(Object o) {
        return httpHelper.signParams(buildBaseParams(), o);
    }

    public Map<String, String> buildBaseParams() {
        Map<String, String> baseParams = new HashMap<>();
        baseParams.put("appversion", SystemUtil.getVersionName(context));
        baseParams.put("model", SystemUtil.getModel());
        baseParams.put("os", Build.VERSION.RELEASE);
        baseParams.put("channel", SystemUtil.getChannelId());
        if (params != null) {
            baseParams.put("oid", params.oid);
            baseParams.put("product_id", params.bid + "");
            baseParams.put("access_key_id", params.accessKeyId + "");
            // This token is replaced by the stored token whenever the try block reaches that later
            // put.
            baseParams.put("token", params.outToken);
        }
        // An exception skips the remaining puts, but entries already added stay in the map and are
        // still returned.
        try {
            baseParams.put("lang", "zh-CN");
            baseParams.put("suuid", SuuidUtil.getSuuid());
            baseParams.put("ddfp", SystemUtil.getIMEI());
            baseParams.put("uuid", PayBaseParamUtil.getParam(context, "uuid"));
            baseParams.put("token", PayBaseParamUtil.getParam(context, "token"));
            baseParams.put("app_uni_id", DeviceUtil.getAppUniId(context));
            Map<String, Object> all = PayBaseParamUtil.getAllParams(context);
            // Stored entries with a null key or value are skipped. The rest are stringified and
            // overwrite any earlier field of the same name.
            for (Map.Entry<String, Object> entry : all.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    baseParams.put(entry.getKey(), entry.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The token is left out of the log
        Map<String, String> loggedParams = new HashMap<>(baseParams);
        loggedParams.remove("token");
        LogUtil.fi(TAG, "buildBaseParams-> " + loggedParams.toString());
        return baseParams;
    }

    public Map<String, Object> buildParams(@Nullable Map<String, String> extra, Object o) {
        Map<String, String> baseParams = buildBaseParams();
        if (!MapUtil.isEmpty(extra)) {
            // Extra entries override base entries with the same key; for example, an extra "lang"
            // replaces "zh-CN".
            baseParams.putAll(extra);
        }
        return httpHelper.signParams(baseParams, o);
    }
}
