package com.didi.sdk.business.api;

/**
 * The device location under the name request builders use: the one {@link LocationProvider}.
 */
public interface LocationStore extends LocationApi {

    static LocationProvider getInstance() {
        return LocationProvider.getInstance();
    }
}
