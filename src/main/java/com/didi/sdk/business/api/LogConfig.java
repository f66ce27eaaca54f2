package com.didi.sdk.business.api;

import android.content.Context;

/**
 * What the logger is set up with; built by {@link Builder}.
 */
public final class LogConfig {

    /**
     * Makes the message logged for an uncaught exception.
     */
    public interface CrashHandler {
        String createCrashMessage(Throwable e);
    }

    private final Context context;
    private final boolean debuggable;
    private final String uploadUrl;
    private final String phone;
    private final String token;
    private final CrashHandler crashHandler;

    private LogConfig(Builder builder) {
        context = builder.context;
        debuggable = builder.debuggable;
        uploadUrl = builder.uploadUrl;
        phone = builder.phone;
        token = builder.token;
        crashHandler = builder.crashHandler;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public CrashHandler getCrashHandler() {
        return crashHandler;
    }

    public static final class Builder {
        private Context context;
        private boolean debuggable;
        private String uploadUrl;
        private String phone;
        private String token;
        private CrashHandler crashHandler;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Builder setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setCrashHandler(CrashHandler crashHandler) {
            this.crashHandler = crashHandler;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
