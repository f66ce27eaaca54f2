/*
 * Computes distances between longitude/latitude points given in degrees, on a sphere of radius
 * 6371 km.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * Distances on the earth's sphere.
 */
public final class EvilTransform {
    private static final double EARTH_RADIUS_M = 6371000.0;

    private EvilTransform() {
    }

    /** Great-circle distance in metres (haversine). */
    public static double distance(double lngA, double latA, double lngB, double latB) {
        double dLat = Math.toRadians(latB - latA);
        double dLng = Math.toRadians(lngB - lngA);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(latA)) * Math.cos(Math.toRadians(latB)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // min keeps asin's argument at most 1 when rounding pushes it above; one degree of
        // latitude gives about 111_195 m.
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
