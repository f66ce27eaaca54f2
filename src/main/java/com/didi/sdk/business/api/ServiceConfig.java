package com.didi.sdk.business.api;

import android.content.Context;

/**
 * What ReportSdk is started with: the app's identity. The context and the two report hosts are
 * taken by the Builder for OmegaInitializer but not kept: nothing reads them (the Omega stand-in
 * sends nothing).
 */
public final class ServiceConfig {
    private final Provider provider;

    private ServiceConfig(Builder builder) {
        provider = builder.provider;
    }

    /** Read each time a value is needed. */
    public interface Provider {
        String getToken();

        String getPackageName();

        String getVirtualPackageName();

        String getCompanyId();
    }

    public static final class Builder {
        private Provider provider;

        public Builder context(Context context) {
            return this;
        }

        public Builder masHost(String masHost) {
            return this;
        }

        public Builder omegaHost(String omegaHost) {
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
