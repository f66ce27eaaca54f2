package report

import com.didi.sdk.business.api.ReportSdk

/**
 * Reports the APM modules' states as the event "tech_apm_state".
 */
object StateReporter {
    const val EVENT_ID = "tech_apm_state"

    @JvmStatic
    fun report(state: Map<String, Any?>) {
        ReportSdk.getInstance().trackEvent(EVENT_ID, state)
    }
}
