package com.didi.sdk.business.api;

/**
 * The last fix as {@link LocationApi.LocationInfo}, never null: {@link LocationApi.LocationInfo#NONE}
 * until {@link LocationProvider} gets one.
 */
public final class LocationHolder {
    public static volatile LocationApi.LocationInfo location = LocationApi.LocationInfo.NONE;

    private LocationHolder() {
    }
}
