/*
 * Sends two report events, one when a row is shown and one when it is clicked; both carry scene
 * and id, and the click also carries its label.
 */
package stats

import com.didi.sdk.business.api.ReportSdk

/**
 * Show and click events of the low deal-rate rows.
 */
object StatsTracker {
    @JvmStatic
    fun trackShow(scene: Int, id: String?) {
        // A null id is put into the map as it is.
        ReportSdk.getInstance().trackEvent("hh_state_detection_deal_rate_sw", mapOf("scene" to scene, "id" to id))
    }

    @JvmStatic
    fun trackEvent(scene: Int, id: String?, label: String) {
        ReportSdk.getInstance().trackEvent("hh_state_detection_deal_rate_ck", mapOf("scene" to scene, "id" to id, "label" to label))
    }
}
