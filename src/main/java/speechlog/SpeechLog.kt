package speechlog

import com.didi.sdk.business.api.ApiLogger

/**
 * The speech resources' log, under the tag "speech"; silent until enabled.
 */
object SpeechLog {
    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun log(msg: String) {
        if (enabled) ApiLogger.getInstance().log("speech", msg)
    }
}
