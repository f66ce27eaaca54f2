/*
 * Singleton supplier usable as () -> SchemeRouter; every invoke delegates to
 * SchemeRouter.create().
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.SchemeRouter

object SchemeRouterFactory : () -> SchemeRouter {
    override fun invoke() = SchemeRouter.create()
}
