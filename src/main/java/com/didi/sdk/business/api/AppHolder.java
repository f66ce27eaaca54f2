package com.didi.sdk.business.api;

/**
 * {@link AppContextHolder} under the name its callers use.
 */
public final class AppHolder extends AppContextHolder {
    private static final AppHolder INSTANCE = new AppHolder();

    public static AppHolder getInstance() {
        return INSTANCE;
    }
}
