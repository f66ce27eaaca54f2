package com.didi.sdk.business.api;

/**
 * What the business SDK asks the app for.
 */
public final class BusinessConfig {
    private BusinessConfig() {
    }

    public interface ConfigProvider {
        String getSessionTag();

        int getChannel();

        String getPayHost();

        String getAppKey();
    }
}
