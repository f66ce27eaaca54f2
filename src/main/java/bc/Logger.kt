package bc

import com.didi.sdk.business.api.ApiLogger

/**
 * The hybrid engine's info log, handed on to [ApiLogger].
 */
object Logger {
    @JvmStatic
    fun info(tag: String?, msg: String?) = ApiLogger.getInstance().info(tag, msg)
}
