package com.peltelin.driver.util;

import com.didi.sdk.business.api.ReportSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The page tracker's sends, through ReportSdk. A page is the event "page_sw" with its type as
 * "page"; an event value goes as the label.
 */
public final class TrackingUtils {
    public static final String PAGE_EVENT = "page_sw";

    private TrackingUtils() {
    }

    public static void trackEvent(String eventId, String eventValue) {
        ReportSdk.getInstance().track(eventId, eventValue, null);
    }

    public static void trackEventWithExtras(String eventId, String eventValue, Map<String, Object> extras) {
        ReportSdk.getInstance().track(eventId, eventValue, extras);
    }

    public static void trackPageType(String pageType) {
        trackPageWithExtras(pageType, null);
    }

    public static void trackPageWithExtras(String pageType, Map<String, Object> extras) {
        Map<String, Object> attrs = new HashMap<>();
        if (extras != null) {
            attrs.putAll(extras);
        }
        attrs.put("page", pageType);
        ReportSdk.getInstance().trackEvent(PAGE_EVENT, attrs);
    }
}
