package nt

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.the_one_executors.TAG

/**
 * The executors' log, handed on to [ApiLogger] under their tag.
 */
object Logger {
    fun debug(msg: String?) = ApiLogger.getInstance().debug(TAG, msg)

    fun error(msg: String?) = ApiLogger.getInstance().error(TAG, msg)
}
