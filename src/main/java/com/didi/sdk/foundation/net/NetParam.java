/*
 * Describes one network request as an immutable value: request type, base URL and path, a
 * parameter map, cache, retry and background flags, the thread callbacks run on, and an optional
 * request key. Callers fill a mutable Builder and call build(), and the constructor freezes the
 * builder's parameters. toBuilder() and clone() go the other way, so a request can be copied and
 * changed without touching the original.
 */
package com.didi.sdk.foundation.net;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didi.sdk.foundation.net.biz.NetRequestObserver;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * RequestTagProvider lets NetRequestObserver read getTag(); tag is the only field that stays
 * writable after construction.
 */
public final class NetParam implements Cloneable, NetRequestObserver.RequestTagProvider {
    public final String path;
    public final boolean useCache;
    public final Map<String, Object> params;
    public final NetRequestType requestType;
    public final boolean retry;
    public final boolean background;
    /**
     * Builder has no tag, so toBuilder() and clone() drop it and a clone starts with a null tag.
     */
    public Object tag;
    @Nullable
    public final String requestKey;
    public final String baseUrl;
    public final ThreadType threadType;

    public NetParam(Builder builder) {
        this.requestType = builder.requestType;
        this.baseUrl = builder.baseUrl;
        this.path = builder.path;
        // This wraps a copy of the builder's map, so params added to the same builder
        // after build() do not show up here.
        this.params = Collections.unmodifiableMap(new HashMap<>(builder.params));
        this.useCache = builder.useCache;
        this.retry = builder.retry;
        this.background = builder.background;
        this.threadType = builder.threadType;
        this.requestKey = builder.requestKey;
    }

    public ThreadType getThreadType() {
        return threadType;
    }

    public NetRequestType getRequestType() {
        return requestType;
    }

    @Nullable
    public String getRequestKey() {
        return requestKey;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    public String getPath() {
        return path;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public boolean getRetry() {
        return retry;
    }

    /**
     * True for a null or empty base URL; NetRequestManager refuses such params before building any
     * URL.
     */
    public boolean isBaseUrlEmpty() {
        return TextUtils.isEmpty(baseUrl);
    }

    @Override
    public NetParam clone() {
        return toBuilder().build();
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public boolean isBackground() {
        return background;
    }

    public static class Builder {

        /**
         * Public and final, so callers can also put entries straight into it, which skips
         * addParam's filtering.
         */
        public final Map<String, Object> params = new HashMap<>();

        public NetRequestType requestType = NetRequestType.getDefault();
        /**
         * Read from NetSpiDepsApi each time a Builder is created, so a later change to the default
         * reaches new builders only.
         */
        public String baseUrl =  NetSpiDepsApi.getDefaultBaseUrl();
        public String path;
        public boolean useCache = true;
        public boolean retry = true;
        public boolean background = false;
        /**
         * Callbacks default to the main thread unless setThreadType says otherwise.
         */
        public ThreadType threadType = ThreadType.MAIN;
        public String requestKey;

        public Builder() {

        }

        /**
         * Copies every field a NetParam keeps into this builder; params go into this builder's own
         * HashMap, so the source NetParam is unaffected by later additions.
         */
        public Builder(NetParam param) {
            requestType = param.requestType;
            baseUrl = param.baseUrl;
            path = param.path;
            useCache = param.useCache;
            retry = param.retry;
            background = param.background;
            params.putAll(param.params);
            threadType = param.threadType;
            requestKey = param.requestKey;
        }

        public Builder setRequestType(NetRequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setThreadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        public Builder setRequestKey(String requestKey) {
            this.requestKey = requestKey;
            return this;
        }

        /**
         * Copies all entries as given, null values and empty strings included; only a null or
         * empty map is skipped, and no per-entry check like addParam's runs.
         */
        public Builder addParams(Map params) {
            if (params != null && !params.isEmpty()) {
                this.params.putAll(params);
            }
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder addParam(String key, Object value) {
            // Drops the pair when the key is null or blank, or the value is null, "" or the string
            // "null"; addParam("lat", "") and addParam(" ", 5) both change nothing,
            // addParam("lat", 0) is stored, and a repeated key overwrites the earlier value.
            if (key != null && key.trim().length() > 0 && value != null && !"".equals(value) && !"null".equals(value)) {
                this.params.put(key, value);
            }
            return this;
        }

        public Builder setUseCache(boolean useCache) {
            this.useCache = useCache;
            return this;
        }

        public Builder setRetry(boolean retry) {
            this.retry = retry;
            return this;
        }

        public Builder setBackground(boolean background) {
            this.background = background;
            return this;
        }

        /**
         * 创建 {@link NetParam}.
         */
        public NetParam build() {
            return new NetParam(this);
        }
    }
}
