package com.didi.sdk.business.api;

/**
 * {@link AppContextHolder} under the name its callers use.
 */
public final class CurrentActivityProvider extends AppContextHolder {
    private static final CurrentActivityProvider INSTANCE = new CurrentActivityProvider();

    public static CurrentActivityProvider getInstance() {
        return INSTANCE;
    }
}
