package logging

import com.didi.sdk.business.api.ApiLogger

/**
 * The fusion location log, handed on to [ApiLogger].
 */
object LocLogger {
    private const val TAG = "loc"

    @JvmStatic
    fun getInstance() = this

    fun logError(msg: String?) = ApiLogger.getInstance().error(TAG, msg)
}
