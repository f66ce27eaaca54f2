/*
 * Checks that an android Location carries a usable position.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

public final class Utils {
    private Utils() {
    }

    /** Present, in range and not (0, 0); NaN fails the range. */
    public static boolean isLocationCorrect(Location location) {
        if (location == null) {
            return false;
        }
        double lng = location.getLongitude();
        double lat = location.getLatitude();
        // For example, longitude 181 fails, (0, 0) fails and (0, 1) passes.
        return Math.abs(lng) <= 180 && Math.abs(lat) <= 90 && !(lng == 0 && lat == 0);
    }
}
