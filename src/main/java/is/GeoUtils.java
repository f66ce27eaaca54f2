/*
 * Coordinate comparison and great-circle distance. isSameLatLng requires exact equality, while
 * isNearlySameLatLng accepts a difference of up to about 1e-5 degrees per axis through
 * isNearlyEqual. In both, a null argument yields false. calculateDistance applies the spherical
 * law of cosines to degree inputs and scales by EARTH_RADIUS.
 */
package is;

public class GeoUtils {
    public static double EARTH_RADIUS = 6370693.5d;
    /**
     * Converts degrees to radians (π/180).
     */
    public static double DEG_TO_RAD = 0.01745329252d;
    public static boolean isNearlyEqual(double firstInput, double secondInput) {
        // The bound is about 1e-5, inclusive.
        return Math.abs(firstInput - secondInput) <= 9.999999747378752E-6d;
    }

    public static boolean isSameLatLng(com.didi.common.map.model.LatLng firstInput, com.didi.common.map.model.LatLng secondInput) {
        return (firstInput == null || secondInput == null || firstInput.latitude != secondInput.latitude || firstInput.longitude != secondInput.longitude) ? false : true;
    }

    /**
     * Takes its arguments longitude-first. For example, (0,0) to (1,0) gives a cosine of about
     * 0.99985, an angle of 0.017453 radians, and about 111,190 in the units of EARTH_RADIUS.
     */
    public static double calculateDistance(double longOne, double latOne, double longTwo, double latTwo) {
        double dLon1 = longOne * DEG_TO_RAD;
        double dLon2 = longTwo * DEG_TO_RAD;
        double dLa1 = latOne * DEG_TO_RAD;
        double dLa2 = latTwo * DEG_TO_RAD;
        double distance = (Math.sin(dLa1) * Math.sin(dLa2)) + (Math.cos(dLa1) * Math.cos(dLa2) * Math.cos(dLon1 - dLon2));
        // Clamp to the domain of acos
        double distance2 = distance > 1.0d ? 1.0d : distance;
        if (distance2 < -1.0d) {
            distance2 = -1.0d;
        }
        // Without the clamp, rounding for identical points can exceed 1, and acos would return
        // NaN.
        return EARTH_RADIUS * Math.acos(distance2);
    }

    public static boolean isNearlySameLatLng(com.didi.common.map.model.LatLng firstInput, com.didi.common.map.model.LatLng secondInput) {
        return (firstInput == null || secondInput == null || !isNearlyEqual(firstInput.latitude, secondInput.latitude) || !isNearlyEqual(firstInput.longitude, secondInput.longitude)) ? false : true;
    }
}
