/*
 * Reports show and click events for two kinds of rows. trackShow and trackClick key detection rows
 * by id, while onShow and onClick key refuse-status cards by type. Each click also carries its
 * text.
 */
package hl

import com.didi.sdk.business.api.ReportSdk

/**
 * Show and click events of the detection rows and the refuse-status card.
 */
object Tracker {
    @JvmStatic
    fun trackShow(scene: Int, id: String?) {
        // The id may be null, and it goes into the map as null.
        ReportSdk.getInstance().trackEvent("hh_state_detection_item_sw", mapOf("scene" to scene, "id" to id))
    }

    @JvmStatic
    fun trackClick(scene: Int, id: String?, text: String) {
        ReportSdk.getInstance().trackEvent("hh_state_detection_item_ck", mapOf("scene" to scene, "id" to id, "text" to text))
    }

    @JvmStatic
    fun onShow(scene: Int, type: Int) {
        ReportSdk.getInstance().trackEvent("hh_state_detection_refuse_sw", mapOf("scene" to scene, "type" to type))
    }

    @JvmStatic
    fun onClick(scene: Int, type: Int, text: String) {
        ReportSdk.getInstance().trackEvent("hh_state_detection_refuse_ck", mapOf("scene" to scene, "type" to type, "text" to text))
    }
}
