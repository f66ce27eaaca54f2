package com.didi.sdk.business.api;

/**
 * {@link AppContextHolder} under the name its callers use.
 */
public final class AppStateProvider extends AppContextHolder {
    private static final AppStateProvider INSTANCE = new AppStateProvider();

    public static AppStateProvider getInstance() {
        return INSTANCE;
    }
}
