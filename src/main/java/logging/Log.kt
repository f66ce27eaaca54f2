/*
 * Each method passes its tag and message straight to the same-named method of the shared ApiLogger
 * instance, with no filtering of its own.
 */
package logging

import com.didi.sdk.business.api.ApiLogger

/**
 * Tagged log lines, handed on to [ApiLogger].
 */
object Log {
    fun debug(tag: String, msg: String) = ApiLogger.getInstance().debug(tag, msg)

    fun error(tag: String, msg: String) = ApiLogger.getInstance().error(tag, msg)

    fun log(tag: String, msg: String) = ApiLogger.getInstance().log(tag, msg)

    fun info(tag: String, msg: String) = ApiLogger.getInstance().info(tag, msg)
}
