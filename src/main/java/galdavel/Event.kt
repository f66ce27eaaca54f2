package galdavel

import com.didi.sdk.business.api.ReportSdk

/**
 * A package-download event: sent as "pkg_download_event" with its type and the values put.
 */
class Event private constructor() {

    class Builder(private val type: Int) {
        private val attrs = LinkedHashMap<String, Any?>()

        fun put(key: String, value: Any?): Builder {
            attrs[key] = value
            return this
        }

        fun send() {
            ReportSdk.getInstance().trackEvent(EVENT_ID, mapOf("type" to type) + attrs)
        }
    }

    companion object {
        const val EVENT_ID = "pkg_download_event"
    }
}
