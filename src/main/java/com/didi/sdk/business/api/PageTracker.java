/*
 * Implementations report events by id and value, and pages by a page-type string, an activity or a
 * fragment, each with an optional extras map. getPageType maps an activity or fragment to that
 * string. ReportSdk.getPageName calls it on the loaded implementation.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * Reports pages and events; the registered implementation is found through spi.SpiLoader.
 */
public interface PageTracker {
    void trackEvent(String eventId, String eventValue);

    void trackEventWithExtras(String eventId, String eventValue, Map<String, Object> extras);

    void trackPageType(String pageType);

    void trackPageWithExtras(String pageType, Map<String, Object> extras);

    void trackActivity(Activity activity);

    void trackActivity(Activity activity, Map<String, Object> extras);

    void trackFragment(Fragment fragment);

    void trackFragment(Fragment fragment, Map<String, Object> extras);

    String getPageType(Activity activity);

    String getPageType(Fragment fragment);

    String getDefaultPageType();
}
