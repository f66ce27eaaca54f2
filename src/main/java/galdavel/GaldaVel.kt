/*
 * Keeps one replaceable logger for all callers and sends report messages as events carrying a
 * single log entry.
 */
package galdavel

import com.didichuxing.pkg.download.debug.DebugProperties
import com.didichuxing.pkg.download.log.Logger

object GaldaVel {
    const val TAG = "PkgDowloadLog"

    var logger: Logger? = null

    fun setLoggerOrDefault(logger: Logger?) {
        this.logger = logger ?: object : Logger {
            override fun log(msg: String, throwable: Throwable?) {
                if (throwable != null) {
                    DebugProperties.isApkInDebug()
                } else {
                    DebugProperties.isApkInDebug()
                }
            }
        }
    }

    /**
     * 上报日志
     */
    fun report(msg: String) {
        Event.Builder(2).put("log", msg).send()
    }

    /**
     * Does nothing while logger is null, so messages are dropped until setLoggerOrDefault has run.
     */
    fun log(msg: String, throwable: Throwable? = null) {
        logger?.log(msg, throwable)
    }
}
