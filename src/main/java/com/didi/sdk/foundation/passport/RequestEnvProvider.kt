/*
 * Invoking this object returns RequestEnvironment.getInstance(), so it can be passed where a () ->
 * RequestEnvironment supplier is expected.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.RequestEnvironment

internal object RequestEnvProvider : () -> RequestEnvironment {
    override operator fun invoke(): RequestEnvironment = RequestEnvironment.getInstance()
}
