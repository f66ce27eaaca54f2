package com.didi.sdk.business.api;

import android.location.Location;

/**
 * The device location as the app reads it; every location name (LocationProvider, LocationStore,
 * LocationService, LocationHolder) is the one {@link LocationProvider}.
 */
public interface LocationApi {

    static LocationProvider getInstance() {
        return LocationProvider.getInstance();
    }

    static LocationProvider instance() {
        return LocationProvider.getInstance();
    }

    /** The last fix (converted copy of the system's), or null before the first. */
    Location getLastLocation();

    double getLatitude();

    double getLongitude();

    /** The app's city id; null until set. */
    String getCityId();

    interface LocationListener {
        void onLocationChanged(LocationInfo locationInfo);
    }

    class SimpleLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(LocationInfo locationInfo) {
        }
    }

    /** One fix as the app reads it. */
    final class LocationInfo {
        public static final LocationInfo NONE = new LocationInfo(0.0, 0.0, null);

        public final double lat;
        public final double lng;
        public final String cityId;

        public LocationInfo(double lat, double lng, String cityId) {
            this.lat = lat;
            this.lng = lng;
            this.cityId = cityId;
        }

        /** In range and not (0, 0); NaN fails the range. */
        public boolean isValid() {
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 && !(lat == 0 && lng == 0);
        }

        @Override
        public String toString() {
            return "LocationInfo{lat=" + lat + ", lng=" + lng + ", cityId=" + cityId + '}';
        }
    }
}
