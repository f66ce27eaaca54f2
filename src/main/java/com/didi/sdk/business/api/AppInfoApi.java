package com.didi.sdk.business.api;

import com.didi.sdk.tools.utils.AppUtils;

/**
 * {@link AppInfo} under the name its callers use, with the version name.
 */
public final class AppInfoApi extends AppInfo {
    private static final AppInfoApi INSTANCE = new AppInfoApi();

    public static AppInfoApi getInstance() {
        return INSTANCE;
    }

    public String getVersionName() {
        return AppUtils.VersionHelper.getVersionName(getAppContext());
    }
}
