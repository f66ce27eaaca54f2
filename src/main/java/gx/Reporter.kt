package gx

import com.didi.sdk.business.api.ReportSdk

/**
 * Sends the class coverage as the event "tech_ability_coverage".
 */
object Reporter {
    const val EVENT_ID = "tech_ability_coverage"

    @JvmStatic
    fun send(element: Map<String, Any?>) {
        ReportSdk.getInstance().trackEvent(EVENT_ID, element)
    }
}
