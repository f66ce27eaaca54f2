/*
 * Acts as a () -> ApiLogger function that returns ApiLogger.getInstance() whenever invoked.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.ApiLogger

internal object LoggerProvider : () -> ApiLogger {
    override operator fun invoke(): ApiLogger = ApiLogger.getInstance()
}
