package com.didi.sdk.business.api;

/**
 * {@link AppContextHolder} under the name its callers use.
 */
public final class BusinessContext extends AppContextHolder {
    private static final BusinessContext INSTANCE = new BusinessContext();

    public static BusinessContext get() {
        return INSTANCE;
    }
}
