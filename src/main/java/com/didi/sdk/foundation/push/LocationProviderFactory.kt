/*
 * Singleton supplier usable as () -> LocationProvider; every invoke delegates to
 * LocationProvider.create().
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LocationProvider

object LocationProviderFactory : () -> LocationProvider {
    override fun invoke() = LocationProvider.create()
}
