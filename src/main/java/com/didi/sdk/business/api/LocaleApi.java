package com.didi.sdk.business.api;

import com.peltelin.driver.other.lang.LanguageManager;

/**
 * The app's language, as {@link DeviceInfoApi#getLanguage()} gives it (a tag such as "zh-CN").
 */
public final class LocaleApi {
    private static final LocaleApi INSTANCE = new LocaleApi();

    public static LocaleApi getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return LanguageManager.getInstance().getLanguageCode();
    }
}
