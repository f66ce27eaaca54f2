/*
 * Singleton supplier usable as () -> ConfigInfo; every invoke delegates to ConfigInfo.create().
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ConfigInfo

object ConfigInfoFactory : () -> ConfigInfo {
    override fun invoke() = ConfigInfo.create()
}
