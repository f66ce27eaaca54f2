/*
 * Returns LocationService.getInstance() on each call, so the object works as any () ->
 * LocationService function.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.LocationService

internal object LocationProvider : () -> LocationService {
    override operator fun invoke(): LocationService = LocationService.getInstance()
}
