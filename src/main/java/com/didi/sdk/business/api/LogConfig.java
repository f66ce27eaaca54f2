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
    private final CrashHandler crashHandler;

    private LogConfig(Builder builder) {
        context = builder.context;
        crashHandler = builder.crashHandler;
    }

    public Context getContext() {
        return context;
    }

    public CrashHandler getCrashHandler() {
        return crashHandler;
    }

    public static final class Builder {
        private Context context;
        private CrashHandler crashHandler;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /** Called by LogInitHelper; nothing reads the value (no log upload), so it is not kept. */
        public Builder setDebuggable(boolean debuggable) {
            return this;
        }

        /** As setDebuggable. */
        public Builder setUploadUrl(String uploadUrl) {
            return this;
        }

        /** As setDebuggable. */
        public Builder setPhone(String phone) {
            return this;
        }

        /** As setDebuggable. */
        public Builder setToken(String token) {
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
