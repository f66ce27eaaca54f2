package com.didi.sdk.business.api;

import android.content.pm.ApplicationInfo;

import com.peltelin.driver.R;

/**
 * The app's build facts over {@link AppContextHolder}.
 */
public class AppConfig extends AppContextHolder {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDebuggable() {
        return (getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The unit shown after a duration.
     */
    public String getDurationUnit() {
        return getAppContext().getString(R.string.core_duration_unit);
    }
}
