package com.didi.sdk.business.api;

/**
 * {@link AppContextHolder} under the name its callers use.
 */
public final class ActivityTracker extends AppContextHolder {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }
}
