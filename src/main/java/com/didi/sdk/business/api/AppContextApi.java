package com.didi.sdk.business.api;

/**
 * {@link AppContextHolder} under the name its callers use.
 */
public final class AppContextApi extends AppContextHolder {
    private static final AppContextApi INSTANCE = new AppContextApi();

    public static AppContextApi getInstance() {
        return INSTANCE;
    }
}
