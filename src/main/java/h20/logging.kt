package h20

import com.didi.sdk.business.api.ApiLogger

/**
 * The package download log, handing on to [ApiLogger] under "PkgDownload".
 */
object logging {
    private const val TAG = "PkgDownload"

    fun error(msg: String, throwable: Throwable?) = ApiLogger.getInstance().error(TAG, msg, throwable)

    fun info(msg: String) = ApiLogger.getInstance().info(TAG, msg)
}
