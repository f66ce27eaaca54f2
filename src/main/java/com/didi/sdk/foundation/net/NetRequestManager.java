/*
 * Single process-wide entry point that sends requests described by NetParam. init() stores the
 * callback object, builds the main client and, when the callback offers a new-request config, a
 * second client plus a dependency set registered with DependencyRegistry. sendRequest and
 * sendNewRequest join base URL and path, build headers, wrap the callback and hand everything to
 * their client, returning null when the client or the param is unusable. The stored callback is
 * shared state that the dependency objects read lazily, so init must run before any request.
 */
package com.didi.sdk.foundation.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import netdeps.DependencyRegistry;
import netdeps.NetDependencies;

import com.didi.sdk.foundation.net.biz.BackgroundNetInterceptor;
import com.didi.sdk.foundation.net.biz.CommonReqHandle;
import com.didi.sdk.foundation.net.biz.CommonRequestCallback;
import com.didi.sdk.foundation.net.biz.NetKVStorage;
import com.didi.sdk.foundation.net.biz.NetRequestObserver;
import com.didi.sdk.foundation.net.core.NetInitCallBack;
import com.didi.sdk.foundation.net.core.NetNewRequestClient;
import com.didi.sdk.foundation.net.core.NetRequestClient;
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;

import netconfig.RequestConfigProvider;

import java.util.ArrayList;
import java.util.List;

import netlog.LogSettings;

import netidc.AppIdProvider;
import netidc.IdcUrlFilter;

import okhttp3.HttpUrl;

/**
 * 服务端请求分发器
 *
 */
public final class NetRequestManager {

    /**
     * Created when the class loads; getInstance() always returns this same object.
     */
    public static final NetRequestManager INSTANCE = new NetRequestManager();
    /**
     * Created on the first init whose callback has a new-request config, then reused by every
     * later init.
     */
    public NetDependencies dependencies;
    /**
     * Null until init; sendRequest and cancelRequest check this client, sendNewRequest checks
     * newRequestClient, and each logs and returns early when its client is null.
     */
    public NetRequestClient requestClient = null;
    public NetNewRequestClient newRequestClient = null;
    public final NetKVStorage quavaRa = new NetKVStorage();

    public NetInitCallBack initCallBack;

    public static NetRequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so concurrent init calls cannot interleave. The callback is stored first
     * because the dependency objects built in initNewClient read it through getInitCallBack() each
     * time they are asked. Calling init again replaces both clients with new ones.
     */
    public synchronized void init(@NonNull NetInitCallBack callBack) {
        this.initCallBack = callBack;
        LogSettings.setLevel(callBack.isDebuggable() ? 3 : 8);
        //初始化客户端
        requestClient = new NetRequestClient(callBack.getAppContext());
        initNewClient(callBack);
        //初始化日志拦截器
        NetRequestLogInterceptor.init();
    }

    public final void initNewClient(NetInitCallBack callBack) {
        // Without a new-request config the second client is cleared, so a re-init lacking it turns
        // sendNewRequest off.
        if (callBack.getNewRequestConfig() == null) {
            newRequestClient = null;
            return;
        }
        // Registered only once; the existing dependency object keeps working after a re-init
        // because its methods look up the current callback on every call.
        if (dependencies == null) {
            dependencies = createDependencies();
            DependencyRegistry.register(dependencies);
        }
        newRequestClient = new NetNewRequestClient(callBack.getAppContext());
    }

    public boolean isIdcEnabled() {
        // False before init or when the callback gives no IDC config; otherwise the config
        // decides.
        if (getInstance().getInitCallBack() == null) {
            return false;
        }
        INetIDCConfig idcConfig = getInstance().getInitCallBack().getIdcConfig();
        if (idcConfig == null) {
            return false;
        }
        return idcConfig.isIdcEnabled();
    }

    public boolean isInitialized() {
        NetInitCallBack initCallBack = getInstance().getInitCallBack();
        if (initCallBack == null) {
            return false;
        }
        // Needs both a stored callback and non-null app info, so init alone is not enough if
        // getAppInfo() returns null.
        return getInstance().getInitCallBack().getAppInfo() != null;
    }

    public <T> Object sendRequest(NetParam param, NetRequestCallback<T> callback) {
        return sendRequest(null, param, callback);
    }

    /**
     * Returns whatever the client's execute returns, or null when the client is not initialized,
     * param is null, or its base URL is null or empty; on those early returns the callback is
     * never invoked.
     */
    public <T> Object sendRequest(@Nullable Lifecycle lifecycle, NetParam param, NetRequestCallback<T> callback) {
        if (requestClient == null) {
            NetSpiDepsApi.logDebug("Client not init！！！");
            return null;
        }
        if (param == null || param.isBaseUrlEmpty()) {
            NetSpiDepsApi.logDebug("Illegal request NetParam was found: " + (param != null ? param.getPath() : ""));
            return null;
        } else {
            NetRequestObserver requestObserver = null;
            // With a lifecycle, an observer bound to this param is added before the request starts
            // and is handed to the callback wrapper together with the request key.
            if (lifecycle != null) {
                requestObserver = new NetRequestObserver(lifecycle, param);
                lifecycle.addObserver(requestObserver);
            }

            // The URL tag and the headers are both derived from this same joined URL.
            String url = buildUrl(param);
            return requestClient.execute(param.getRequestType(),
                    url, CommonReqHandle.getUrlTag(url),
                    CommonReqHandle.buildHeaders(param, url), CommonRequestCallback.wrap(callback, param.getThreadType(),
                            param.getRequestKey(), requestObserver));
        }
    }

    /**
     * 发送新请求
     */
    public <T> Object sendNewRequest(NetParam param, NetRequestCallback<T> callback) {
        if (newRequestClient == null) {
            NetSpiDepsApi.logDebug("Unsupported New Client！！！");
            return null;
        }
        if (param == null || param.isBaseUrlEmpty()) {
            NetSpiDepsApi.logDebug("Illegal request NetParam was found: " + (param != null ? param.getPath() : ""));
            return null;
        } else {
            String url = buildUrl(param);
            // Same flow as sendRequest but on the new client, with no lifecycle observer and no
            // request key given to the callback wrapper.
            return newRequestClient.execute(param.getRequestType(),
                    url, CommonReqHandle.getUrlTag(url),
                    CommonReqHandle.buildHeaders(param, url), CommonRequestCallback.wrap(callback, param.getThreadType()));
        }
    }

    public void cancelRequest(Object tag) {
        if (requestClient == null) {
            NetSpiDepsApi.logDebug("Client not init！！！");
            return;
        }
        // Only the main client is asked to cancel; the tag is passed on unchanged.
        requestClient.cancel(tag);
    }

    public final String buildUrl(@NonNull NetParam param) {
        StringBuilder sb = new StringBuilder();
        // Plain concatenation with no separator added: a base ending in "/api" plus path "/v1"
        // gives a URL ending in "/api/v1", and a null or empty path leaves the base URL alone.
        sb.append(param.getBaseUrl()).append(TextUtils.isEmpty(param.getPath()) ? "" : param.getPath());
        return sb.toString();
    }

    public static String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int index = url.indexOf("://");
        if (index >= 0) {
            url = String.format("%s://%s", "https", url.substring(index + 3));
        } else {
            url = String.format("%s://%s", "https", url);
        }
        return url;
    }

    public NetKVStorage getQuavaRa() {
        return quavaRa;
    }

    @Nullable
    public NetInitCallBack getInitCallBack() {
        return initCallBack;
    }

    public final NetDependencies createDependencies() {
        // Each method reads getInitCallBack() when it is called, not when this object is built, so
        // the answers follow the latest init.
        return new NetDependencies() {
            @Override
            public Context getContext() {
                return getInitCallBack().getAppContext();
            }

            @Override
            public AppIdProvider getAppIdProvider() {
                return new AppIdProvider() {
                    @Override
                    public int getId() {
                        // The city id from the new-request config is what this provider reports as
                        // its id.
                        return getInitCallBack().getNewRequestConfig().getCityId();
                    }
                };
            }

            @Override
            public IdcUrlFilter getUrlFilter() {
                return new IdcUrlFilter() {
                    @Override
                    public boolean accept(HttpUrl httpUrl) {
                        // A null URL is never accepted; otherwise the full URL string is checked
                        // by the new-request config.
                        if (httpUrl != null) {
                            return getInitCallBack().getNewRequestConfig().isIdcUrl(httpUrl.url().toString());
                        }
                        return false;
                    }
                };
            }

            @Override
            public RequestConfigProvider getConfigProvider() {
                return new RequestConfigProvider() {
                    @Override
                    public String getUid() {
                        // Each getter falls back to "" or false when the current callback has no
                        // new-request config.
                        if (getInitCallBack().getNewRequestConfig() == null) {
                            return "";
                        }
                        return getInitCallBack().getNewRequestConfig().getUid();
                    }

                    @Override
                    public String getUrl() {
                        if (getInitCallBack().getNewRequestConfig() == null) {
                            return "";
                        }
                        return getInitCallBack().getNewRequestConfig().getUrl();
                    }

                    @Override
                    public boolean isLogin() {
                        if (getInitCallBack().getNewRequestConfig() == null) {
                            return false;
                        }
                        return getInitCallBack().getNewRequestConfig().isLogin();
                    }

                    @Override
                    @NonNull
                    public List<String> getWhiteList() {
                        INetNewRequestConfig requestConfig = getInitCallBack().getNewRequestConfig();
                        // A null config or a null list both give a new empty list, which keeps the
                        // @NonNull promise.
                        if (requestConfig == null) {
                            return new ArrayList<>();
                        }
                        return requestConfig.getWhiteList() == null ? new ArrayList<String>() : requestConfig.getWhiteList();
                    }

                    @Override
                    @NonNull
                    public List<String> getBlackList() {
                        INetNewRequestConfig requestConfig = getInitCallBack().getNewRequestConfig();
                        if (requestConfig == null) {
                            return new ArrayList<>();
                        }
                        return requestConfig.getBlackList() == null ? new ArrayList<String>() : requestConfig.getBlackList();
                    }
                };
            }
        };
    }

    public void onForeground() {
        // Sets the foreground flag on the shared BackgroundNetInterceptor instance; onBackground
        // clears the same flag.
        BackgroundNetInterceptor.INSTANCE.setForeground(true);
    }

    public void onBackground() {
        BackgroundNetInterceptor.INSTANCE.setForeground(false);
    }
}
