package logging

import com.didi.sdk.business.api.ApiLogger

/**
 * The memory check's log, handed on to [ApiLogger].
 */
object LogHelper {
    private const val TAG = "memory"

    @JvmStatic
    fun getInstance() = this

    fun log(msg: String?) = ApiLogger.getInstance().info(TAG, msg)
}
