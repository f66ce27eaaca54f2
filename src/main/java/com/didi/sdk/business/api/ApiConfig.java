package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.foundation.protobuf.SourceType;
import com.peltelin.driver.R;

/**
 * One API configuration registered with {@link ApiManager}: its name, key, source type and the
 * provider that answers the app's state.
 */
public final class ApiConfig {
    private static final ApiConfig INSTANCE = new Builder().build();

    public final Context context;
    public final SourceType sourceType;
    public final String name;
    public final boolean enabled;
    public final String key;
    public final Provider provider;

    private ApiConfig(Builder builder) {
        context = builder.context;
        sourceType = builder.sourceType;
        name = builder.name;
        enabled = builder.enabled;
        key = builder.key;
        provider = builder.provider;
    }

    /** The app's default config (no name, no provider). */
    public static ApiConfig instance() {
        return INSTANCE;
    }

    /** The currency shown with money values. */
    public String getCurrency() {
        return AppContextHolder.getInstance().getAppContext().getString(R.string.detect_currency);
    }

    public static class Builder {
        private Context context;
        private SourceType sourceType;
        private String name;
        private boolean enabled;
        private String key;
        private Provider provider;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder sourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder provider(Provider provider) {
            this.provider = provider;
            return this;
        }

        public ApiConfig build() {
            return new ApiConfig(this);
        }
    }

    /** Answers the app's state for the config. */
    public interface Provider {
        CityUpdateProvider getCityUpdateProvider();

        boolean isOnline();

        boolean isCancelEnabled();

        /** How the city id is brought up to date: request path, retries, interval (ms). */
        abstract class CityUpdateProvider {
            public abstract int getRetryCount();

            public abstract String getPath();

            public abstract boolean isEnabled();

            public abstract String getCityId();

            public abstract long getScheduleInterval();
        }
    }
}
