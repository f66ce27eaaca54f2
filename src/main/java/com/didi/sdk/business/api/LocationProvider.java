package com.didi.sdk.business.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.flp.data_structure.FLPLocation;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import d1.FusionLocationProvider;
import d1.LocationCallback;
import xx.LocationPermissionUtil;

/**
 * The app's one device location: started from the Application, it hands the system's GPS fixes to
 * {@link FusionLocationProvider}, keeps the converted fix it calls back with and tells the
 * listeners.
 */
public final class LocationProvider implements LocationApi, LocationStore, LocationService {
    private static final LocationProvider INSTANCE = new LocationProvider();
    private static final long MIN_TIME_MS = 1000L;

    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Location lastLocation;
    private volatile String cityId;
    private volatile FusionLocationProvider fusion;

    /** The system's fixes go to the fusion provider. */
    private final android.location.LocationListener gpsListener = fix -> fusion.onGpsLocation(fix);

    /** The fusion provider's converted fixes come back here. */
    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onFlpLocation(FLPLocation location) {
        }

        @Override
        public void onLocationChanged(Location location) {
            update(location);
        }

        @Override
        public void onStatusChanged(int status) {
        }
    };

    private LocationProvider() {
    }

    public static LocationProvider getInstance() {
        return INSTANCE;
    }

    public static LocationProvider create() {
        return INSTANCE;
    }

    /**
     * Without location permission or with location off nothing is registered; else GPS fixes are
     * requested on the main looper.
     */
    public void start(Context context) {
        Context app = context.getApplicationContext();
        if (LocationPermissionUtil.isLocationDisabled(app)) {
            LogHelper.log("[LocationProvider] location disabled, not started");
            return;
        }
        fusion = FusionLocationProvider.getInstance(app);
        fusion.setLocationCallback(callback);
        fusion.start();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, 0f, gpsListener,
                    Looper.getMainLooper());
        } catch (SecurityException e) {
            LogHelper.logThrowable(e);
        }
    }

    void update(Location location) {
        lastLocation = location;
        LocationInfo info = new LocationInfo(location.getLatitude(), location.getLongitude(), cityId);
        LocationHolder.location = info;
        for (LocationListener listener : listeners) {
            listener.onLocationChanged(info);
        }
    }

    public void addListener(LocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The last fix, or null before the first. */
    public LocationInfo getLocation() {
        LocationInfo info = LocationHolder.location;
        return info == LocationInfo.NONE ? null : info;
    }

    @Override
    public Location getLastLocation() {
        return lastLocation;
    }

    @Override
    public double getLatitude() {
        return LocationHolder.location.lat;
    }

    @Override
    public double getLongitude() {
        return LocationHolder.location.lng;
    }

    public double latitude() {
        return getLatitude();
    }

    public double longitude() {
        return getLongitude();
    }

    @Override
    public String getCityId() {
        return cityId;
    }
}
