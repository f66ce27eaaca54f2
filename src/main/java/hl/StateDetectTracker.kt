/*
 * Reports the state-detect entries' show and click events, each with its scene and entry id.
 */
package hl

import com.didi.sdk.business.api.ReportSdk

/**
 * Show and click events of the state-detect rows.
 */
object StateDetectTracker {
    @JvmStatic
    fun reportShow(scene: Int, entryId: String?) {
        ReportSdk.getInstance().trackEvent("hh_state_detection_entry_sw", mapOf("scene" to scene, "entry_id" to entryId))
    }

    @JvmStatic
    fun reportClick(scene: Int, entryId: String?, reason: String) {
        // A click also carries the reason. entryId may be null, and it goes into the map as null.
        ReportSdk.getInstance().trackEvent("hh_state_detection_entry_ck",
            mapOf("scene" to scene, "entry_id" to entryId, "reason" to reason))
    }
}
