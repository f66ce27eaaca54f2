package com.didi.sdk.business.api;

/**
 * The driver's city id: the one {@link LocationProvider} keeps, null until set.
 */
public final class CityApi {
    private static final CityApi INSTANCE = new CityApi();

    public static CityApi getInstance() {
        return INSTANCE;
    }

    public String getCityId() {
        return LocationProvider.getInstance().getCityId();
    }
}
