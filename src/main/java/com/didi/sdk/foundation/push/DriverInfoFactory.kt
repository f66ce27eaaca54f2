/*
 * Singleton supplier usable as () -> DriverInfo; every invoke delegates to DriverInfo.create().
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.DriverInfo

object DriverInfoFactory : () -> DriverInfo {
    override fun invoke() = DriverInfo.create()
}
