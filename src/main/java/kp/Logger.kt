package kp

import com.didi.sdk.business.api.ApiLogger

/**
 * The speech engine's log, under the tag "tts".
 */
object Logger {
    fun log(msg: String) = ApiLogger.getInstance().log("tts", msg)
}
