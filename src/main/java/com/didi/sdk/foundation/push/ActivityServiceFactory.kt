/*
 * Singleton supplier usable as () -> ActivityService; every invoke delegates to
 * ActivityService.create().
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityService

object ActivityServiceFactory : () -> ActivityService {
    override fun invoke() = ActivityService.create()
}
