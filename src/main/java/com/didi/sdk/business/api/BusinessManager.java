package com.didi.sdk.business.api;

/**
 * Keeps the config provider the app registers with the business SDK.
 */
public final class BusinessManager {
    private static final BusinessManager INSTANCE = new BusinessManager();
    private volatile BusinessConfig.ConfigProvider configProvider;

    public static BusinessManager getInstance() {
        return INSTANCE;
    }

    public void setConfigProvider(BusinessConfig.ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }
}
