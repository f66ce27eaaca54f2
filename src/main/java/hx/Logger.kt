package hx

import com.didi.sdk.business.api.ApiLogger

/**
 * The coverage module's log, on the app's logger.
 */
object Logger {
    @JvmStatic
    fun instance(): ApiLogger = ApiLogger.getInstance()
}
