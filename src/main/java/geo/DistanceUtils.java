/*
 * Gives distances in meters by handing coordinates to is.GeoUtils.
 */
package geo;

import com.didi.map.outer.model.LatLng;

import is.GeoUtils;

/**
 * Distances in meters on the sphere of is.GeoUtils.
 */
public class DistanceUtils {

    public static double distanceBetween(LatLng from, LatLng to) {
        return getDistance(from.latitude, from.longitude, to.latitude, to.longitude);
    }

    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // GeoUtils takes longitude before latitude, so each pair is swapped here.
        return GeoUtils.calculateDistance(lng1, lat1, lng2, lat2);
    }
}
