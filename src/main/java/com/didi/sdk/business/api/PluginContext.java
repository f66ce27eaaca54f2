package com.didi.sdk.business.api;

/**
 * {@link AppContextHolder} under the name its callers use.
 */
public final class PluginContext extends AppContextHolder {
    private static final PluginContext INSTANCE = new PluginContext();

    public static PluginContext instance() {
        return INSTANCE;
    }
}
