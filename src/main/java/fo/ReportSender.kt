/*
 * Sends two fixed analytics events through the shared ReportSdk instance; @JvmStatic lets Java
 * callers invoke them without the companion instance.
 */
package fo

import com.didi.sdk.business.api.ReportSdk

class ReportSender {
    companion object {
        @JvmStatic
        fun techKickoffReport(scene: Int, params: String? = null) {
            ReportSdk.instance().report("tech_kickoff_report", mapOf("scene" to scene,"params" to params))
        }

        @JvmStatic
        fun driverLoginEn(){
            ReportSdk.instance().event("hh_driver_login_en")
        }
    }
}
