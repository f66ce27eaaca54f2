package util

import com.didi.sdk.business.api.ApiLogger

/**
 * The tracker's log, handed on to [ApiLogger].
 */
object TrackerLog {
    private const val TAG = "tracker"

    @JvmStatic
    fun log(msg: String?) = ApiLogger.getInstance().info(TAG, msg)
}
