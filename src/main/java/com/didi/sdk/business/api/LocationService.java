package com.didi.sdk.business.api;

/**
 * The device location under the name the passport module uses: the one {@link LocationProvider}.
 */
public interface LocationService extends LocationApi {

    static LocationProvider getInstance() {
        return LocationProvider.getInstance();
    }
}
