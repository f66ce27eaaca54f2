package rescommon

import com.didi.sdk.business.api.ApiLogger

/**
 * The resource config's log, under the tag "res".
 */
object Logger {
    fun info(msg: String) = ApiLogger.getInstance().info("res", msg)

    fun error(msg: String) = ApiLogger.getInstance().error("res", msg)
}
