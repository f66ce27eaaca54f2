/*
 * Holds one location fix as final public fields, set by the constructor or copied from an android
 * Location by fromLocation. The getters return five of those fields; provider, coordinateType and
 * localTime have only their fields.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/**
 * A fix as the location SDK keeps it: position, accuracy, the fix's time and elapsed realtime (ms),
 * its provider and coordinate type, and the local time it was taken in.
 */
public class DIDILocation {
    public final double longitude;
    public final double latitude;
    public final float accuracy;
    /**
     * Wall-clock milliseconds from Location.getTime, unlike elapsedRealtime, which counts from
     * boot.
     */
    public final long time;
    public final long elapsedRealtime;
    public final String provider;
    public final int coordinateType;
    public final long localTime;

    public DIDILocation(double longitude, double latitude, float accuracy, long time, long elapsedRealtime,
                        String provider, int coordinateType, long localTime) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.accuracy = accuracy;
        this.time = time;
        this.elapsedRealtime = elapsedRealtime;
        this.provider = provider;
        this.coordinateType = coordinateType;
        this.localTime = localTime;
    }

    /**
     * Position, accuracy and times come from the Location; provider, coordinate type and local
     * time come from the caller.
     */
    public static DIDILocation fromLocation(Location location, String provider, int coordinateType, long localTime) {
        return new DIDILocation(location.getLongitude(), location.getLatitude(), location.getAccuracy(),
                location.getTime(), location.getElapsedRealtimeNanos() / 1_000_000L, provider, coordinateType, localTime);
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public long getTime() {
        return time;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }
}
