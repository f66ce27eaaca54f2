package com.didi.sdk.business.api;

import android.location.Location;
import android.location.LocationManager;

import java.lang.reflect.Field;

/** Sets or clears the last fix LocationApi answers, without a location service. */
public final class LocationFixture {

    public static void set(Double lat, Double lng) throws Exception {
        Location location = null;
        if (lat != null) {
            location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(lat);
            location.setLongitude(lng);
        }
        Field field = LocationProvider.class.getDeclaredField("lastLocation");
        field.setAccessible(true);
        field.set(LocationProvider.getInstance(), location);
    }

    /** Hands LocationProvider a fix, as the location service does; null clears it. */
    public static void fix(Double lat, Double lng) throws Exception {
        set(lat, lng);
        if (lat != null) {
            LocationProvider.getInstance().update(LocationProvider.getInstance().getLastLocation());
            return;
        }
        LocationHolder.location = LocationApi.LocationInfo.NONE;
    }

    /** Sets the app's city id, which nothing in the app sets. */
    public static void city(String cityId) throws Exception {
        Field field = LocationProvider.class.getDeclaredField("cityId");
        field.setAccessible(true);
        field.set(LocationProvider.getInstance(), cityId);
    }
}
