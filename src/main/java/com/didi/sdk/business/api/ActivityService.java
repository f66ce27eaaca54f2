package com.didi.sdk.business.api;

/**
 * {@link AppContextHolder} (the app's activities) under the name the push module uses.
 */
public final class ActivityService extends AppContextHolder {
    private static final ActivityService INSTANCE = new ActivityService();

    public static ActivityService create() {
        return INSTANCE;
    }
}
