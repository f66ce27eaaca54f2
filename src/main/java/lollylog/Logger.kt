package lollylog

import com.didi.sdk.business.api.ApiLogger

/**
 * The HTTP-DNS module's log, through ApiLogger.
 */
object Logger {

    fun e(tag: String, msg: String?, throwable: Throwable?) {
        ApiLogger.getInstance().error(tag, msg, throwable)
    }
}
