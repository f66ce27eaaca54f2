/*
 * Both calls go to the one ApiLogger instance. e logs at error level with its throwable, and d
 * logs at debug level.
 */
package teemolog

import com.didi.sdk.business.api.ApiLogger

/**
 * The weak-network module's log, through ApiLogger.
 */
object Log {

    fun e(tag: String, content: String?, throwable: Throwable?) {
        ApiLogger.getInstance().error(tag, content, throwable)
    }

    fun d(tag: String, content: String?) {
        ApiLogger.getInstance().debug(tag, content)
    }
}
