/*
 * Singleton supplier usable as () -> AppInfo; every invoke returns AppInfo.create().
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppInfo

object AppInfoFactory : () -> AppInfo {

    override fun invoke(): AppInfo {
        return AppInfo.create()
    }
}
