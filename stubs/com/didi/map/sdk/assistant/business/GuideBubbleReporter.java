// Stand-in for the map voice-assistant SDK's guide-bubble reporter: keeps each report as
// "show|click lat,lng user poi".
package com.didi.map.sdk.assistant.business;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GuideBubbleReporter {
    public static final List<String> REPORTS = new CopyOnWriteArrayList<>();

    private GuideBubbleReporter() {
    }

    public static void reportShow(double lat, double lng, String userId, String poiName) {
        REPORTS.add("show " + lat + "," + lng + " " + userId + " " + poiName);
    }

    public static void reportClick(double lat, double lng, String userId, String poiName) {
        REPORTS.add("click " + lat + "," + lng + " " + userId + " " + poiName);
    }
}
