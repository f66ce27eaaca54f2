package com.didi.sdk.business.api;

/**
 * {@link AppInfo} under the name its callers use.
 */
public final class AppInfoProvider extends AppInfo {
    private static final AppInfoProvider INSTANCE = new AppInfoProvider();

    public static AppInfoProvider getInstance() {
        return INSTANCE;
    }
}
