package logging

import com.didi.sdk.business.api.ApiLogger

/**
 * A named logger handing on to [ApiLogger] under its name; the companion logs under "default".
 */
open class Logger(private val name: String? = null) {

    fun println(msg: String?) = ApiLogger.getInstance().info(name, msg)

    fun log(msg: String?) = ApiLogger.getInstance().log(name, msg)

    fun debug(msg: String?) = ApiLogger.getInstance().debug(name, msg)

    fun info(msg: String?) = ApiLogger.getInstance().info(name, msg)

    fun warn(msg: String?) = ApiLogger.getInstance().warn(name, msg)

    fun error(msg: String?) = ApiLogger.getInstance().error(name, msg)

    companion object {
        fun info(msg: String?) = ApiLogger.getInstance().info(msg)
    }
}
