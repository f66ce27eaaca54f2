package com.didi.sdk.business.api;

/**
 * {@link AppContextHolder} under the name its callers use.
 */
public final class ActivityStack extends AppContextHolder {
    private static final ActivityStack INSTANCE = new ActivityStack();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }
}
