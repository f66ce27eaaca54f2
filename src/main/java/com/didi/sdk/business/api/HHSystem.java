package com.didi.sdk.business.api;

/**
 * {@link AppContextHolder} under the name its callers use.
 */
public final class HHSystem extends AppContextHolder {
    private static final HHSystem INSTANCE = new HHSystem();

    public static HHSystem getInstance() {
        return INSTANCE;
    }
}
