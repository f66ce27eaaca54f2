package com.didi.sdk.business.api;

import android.content.Context;

/**
 * The app's settings: strings in the preferences file "app_settings", empty unless set.
 */
public final class AppSettings {
    public static final String FILE = "app_settings";

    public static String get(String key) {
        return AppContextHolder.getInstance().getAppContext()
                .getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
    }
}
