package apm

import com.didi.sdk.business.api.ApiLogger

/**
 * The APM modules' log, on the app's logger.
 */
object ApmLog {
    @JvmStatic
    fun logger(): ApiLogger = ApiLogger.getInstance()
}
