package com.didi.sdk.business.api;

/**
 * {@link AppConfig} under the name its callers use.
 */
public final class AppEnv extends AppConfig {
    private static final AppEnv INSTANCE = new AppEnv();

    public static AppEnv instance() {
        return INSTANCE;
    }
}
