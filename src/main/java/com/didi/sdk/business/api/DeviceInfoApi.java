package com.didi.sdk.business.api;

import java.util.Locale;

/**
 * Device and app facts, served by the registered provider (r70.DeviceInfoProvider).
 */
public interface DeviceInfoApi {
    String getDeviceId();

    String getLanguage();

    String getVersionName();

    String getChannelId();

    String getCurrentTime();

    Locale getLocale();

    String getLanguageTag();

    String getDeviceModel();

    String getAndroidId();
}
