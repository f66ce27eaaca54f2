package com.didi.sdk.business.api;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's package facts over {@link AppConfig}; the company id is a setting ("company_id" in
 * {@link AppSettings}), empty unless set.
 */
public class AppInfo extends AppConfig {
    private static final AppInfo INSTANCE = new AppInfo();

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public static AppInfo instance() {
        return INSTANCE;
    }

    public static AppInfo create() {
        return INSTANCE;
    }

    public String getPackageName() {
        return getAppContext().getPackageName();
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public String getAppName() {
        return String.valueOf(getAppContext().getApplicationInfo().loadLabel(getAppContext().getPackageManager()));
    }

    public String getCompanyId() {
        return AppSettings.get("company_id");
    }

    /** The app's id at the passport: the setting "app_id", empty unless set. */
    public String getAppId() {
        return AppSettings.get("app_id");
    }

    private PackageInfo packageInfo() {
        try {
            return getAppContext().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
