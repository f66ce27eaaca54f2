package com.didi.sdk.business.api;

/**
 * {@link AppContextHolder} under the name its callers use.
 */
public final class BusinessContextManager extends AppContextHolder {
    private static final BusinessContextManager INSTANCE = new BusinessContextManager();

    public static BusinessContextManager getInstance() {
        return INSTANCE;
    }
}
