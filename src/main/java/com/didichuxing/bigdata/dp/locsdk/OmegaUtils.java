/*
 * Sends the location SDK's network-status event to ReportSdk, with online as 1 or 0 and the
 * business name and state as given.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import com.didi.sdk.business.api.ReportSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The location SDK's analytics events.
 */
public final class OmegaUtils {
    public static final String NETWORK_STATUS_EVENT = "locsdk_network_status";

    private OmegaUtils() {
    }

    public static void trackNetworkStatus(boolean online, String bizName, String bizState, Context context) {
        Map<String, Object> attrs = new HashMap<>();
        // Sent as an integer rather than a boolean: true gives 1.
        attrs.put("online", online ? 1 : 0);
        attrs.put("biz_name", bizName);
        attrs.put("biz_state", bizState);
        ReportSdk.getInstance().trackEvent(NETWORK_STATUS_EVENT, attrs);
    }
}
