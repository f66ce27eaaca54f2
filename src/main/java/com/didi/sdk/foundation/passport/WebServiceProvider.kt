/*
 * Calling this object yields SchemeRouter.getInstance(), fitting any parameter typed () ->
 * SchemeRouter.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.SchemeRouter

internal object WebServiceProvider : () -> SchemeRouter {
    override operator fun invoke(): SchemeRouter = SchemeRouter.getInstance()
}
