package storagelog

import android.util.Log
import com.didi.sdk.business.api.ApiLogger

/**
 * The storage log: to ApiLogger, and to the system log as well when systemLog is set.
 */
object StorageLogger {
    @JvmStatic
    fun info(tag: String, msg: String, systemLog: Boolean) {
        ApiLogger.getInstance().info(tag, msg)
        if (systemLog) Log.i(tag, msg)
    }

    @JvmStatic
    fun logError(tag: String, msg: String, e: Throwable?, systemLog: Boolean) {
        ApiLogger.getInstance().error(tag, msg, e)
        if (systemLog) Log.e(tag, msg, e)
    }
}
