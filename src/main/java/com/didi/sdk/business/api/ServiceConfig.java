package com.didi.sdk.business.api;

import android.content.Context;

/**
 * What ReportSdk is started with: context, the two report hosts and the app's identity.
 */
public final class ServiceConfig {
    private final Context context;
    private final String masHost;
    private final String omegaHost;
    private final Provider provider;

    private ServiceConfig(Builder builder) {
        context = builder.context;
        masHost = builder.masHost;
        omegaHost = builder.omegaHost;
        provider = builder.provider;
    }

    public Context getContext() {
        return context;
    }

    public String getMasHost() {
        return masHost;
    }

    public String getOmegaHost() {
        return omegaHost;
    }

    public Provider getProvider() {
        return provider;
    }

    /** Read each time a value is needed. */
    public interface Provider {
        String getToken();

        String getPackageName();

        String getVirtualPackageName();

        String getCompanyId();
    }

    public static final class Builder {
        private Context context;
        private String masHost;
        private String omegaHost;
        private Provider provider;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder masHost(String masHost) {
            this.masHost = masHost;
            return this;
        }

        public Builder omegaHost(String omegaHost) {
            this.omegaHost = omegaHost;
            return this;
        }

        public Builder provider(Provider provider) {
            this.provider = provider;
            return this;
        }

        public ServiceConfig build() {
            return new ServiceConfig(this);
        }
    }
}
