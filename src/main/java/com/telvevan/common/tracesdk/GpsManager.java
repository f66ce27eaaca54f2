/*
 * A process-wide singleton over the system LocationManager: listeners get GPS fixes on the main
 * thread until removeListener drops them.
 */
package com.telvevan.common.tracesdk;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Hands the GPS provider's fixes to the listeners added here (needs the location permission:
 * without it a listener hears nothing).
 */
public final class GpsManager {
    /**
     * volatile lets the double-checked getInstance publish a fully built object.
     */
    private static volatile GpsManager instance;

    private final LocationManager locationManager;

    private GpsManager(Context context) {
        // The application context keeps the singleton from holding an Activity.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only the first caller's context is used; later ones are ignored.
     */
    public static GpsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (GpsManager.class) {
                if (instance == null) {
                    instance = new GpsManager(context);
                }
            }
        }
        return instance;
    }

    public void addListener(LocationListener listener) {
        try {
            // Zero time and distance ask for every fix.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Without permission the listener is simply not registered.
            LogUtil.v("GpsManager: no location permission");
        }
    }

    public void removeListener(LocationListener listener) {
        locationManager.removeUpdates(listener);
    }
}
