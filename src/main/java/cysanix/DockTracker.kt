/*
 * Reports dock events through ReportSdk, each as a map of page, dock status and dock sub-status,
 * sent under its own event name.
 */
package cysanix

import com.didi.sdk.business.api.ReportSdk
import annotations.Keep2

class DockTracker {

    companion object {

        @Keep2
        @JvmStatic
        fun trackDockSwitch(page: String, dockStatus: String, dockStatusSub: String) {
            val params = mapOf(
                "page" to page,
                "dock_status" to dockStatus,
                "dock_status_sub" to dockStatusSub
            )
            // The click event below uses the same keys, so only the event name separates a switch
            // report from a click report.
            ReportSdk.getInstance().trackEvent("hh_dri_dock_sw", params)
        }

        @Keep2
        @JvmStatic
        fun trackDockClick(page: String, dockStatus: String, dockStatusSub: String) {
            val params = mapOf(
                "page" to page,
                "dock_status" to dockStatus,
                "dock_status_sub" to dockStatusSub
            )
            ReportSdk.getInstance().trackEvent("hh_dri_dock_ck", params)
        }
    }
}
