package logging

import com.didi.sdk.business.api.ApiLogger

/**
 * The location monitors' log, handed on to [ApiLogger].
 */
object FlpLogger {
    private const val TAG = "flp"

    @JvmStatic
    fun getInstance() = this

    fun log(msg: String?) = ApiLogger.getInstance().info(TAG, msg)
}
