package com.didi.sdk.business.api;

/**
 * {@link AppConfig} under the name the push module uses.
 */
public final class ConfigInfo extends AppConfig {
    private static final ConfigInfo INSTANCE = new ConfigInfo();

    public static ConfigInfo create() {
        return INSTANCE;
    }
}
