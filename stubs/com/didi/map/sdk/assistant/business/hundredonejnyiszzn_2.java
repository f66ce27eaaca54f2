// Stand-in for the map voice-assistant SDK's guide-bubble reporter (hidden names as its callers
// use them): keeps each report as "show|click lat,lng user poi".
package com.didi.map.sdk.assistant.business;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class hundredonejnyiszzn_2 {
    public static final List<String> REPORTS = new CopyOnWriteArrayList<>();

    private hundredonejnyiszzn_2() {
    }

    public static void hundredonejnyiszzn(double lat, double lng, String userId, String poiName) {
        REPORTS.add("show " + lat + "," + lng + " " + userId + " " + poiName);
    }

    public static void hundredonerznydv(double lat, double lng, String userId, String poiName) {
        REPORTS.add("click " + lat + "," + lng + " " + userId + " " + poiName);
    }
}
