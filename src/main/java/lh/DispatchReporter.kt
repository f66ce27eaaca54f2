/*
 * Sends one "hh_receive_msg_sw" tracking event for each dispatch message received, recording its
 * id, status and filter flag next to the current dispatch.
 */
package lh

import com.didi.sdk.business.api.ReportSdk
import com.didi.sdk.tools.utils.TextUtil

object DispatchReporter {
    fun reportReceiveMsg(
        dispatchId: String?,
        dispatchStatus: Int?,
        isFilter: Int,
        currentDispatchId: String?,
        currentDispatchStatus: Int?
    ) {
        // dispatch_id and dispatch_status are always put, even when null. The two current_* keys
        // are added only when present, so the map holds three to five entries.
        val map = HashMap<String, Any?>()
        map["dispatch_id"] = dispatchId
        map["dispatch_status"] = dispatchStatus
        map["is_filter"] = isFilter

        if (!TextUtil.isEmpty(currentDispatchId)) {
            map["current_dispatch_id"] = currentDispatchId
        }

        if (currentDispatchStatus != null) {
            map["current_dispatch_status"] = currentDispatchStatus
        }

        ReportSdk.getInstance().trackEvent("hh_receive_msg_sw", map)
    }
}
