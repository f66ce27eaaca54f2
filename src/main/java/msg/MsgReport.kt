/*
 * Sends the msg_item_sw event through ReportSdk with the hh_ prefix, adding page and
 * statistics_content only when each is non-null.
 */
package msg

import com.didi.sdk.business.api.ReportSdk

object MsgReport {
    private val EVENT_ID_PREFIX = "hh_"
    /** 上报 msg_item_sw 埋点 */
    @JvmStatic
    fun report(page: String?, statisticsContent: String?) {
        val params = HashMap<String, String>()
        if (page != null) {
            params["page"] = page
        }
        if (statisticsContent != null) {
            params["statistics_content"] = statisticsContent
        }

        ReportSdk.getInstance().sendEvent(EVENT_ID_PREFIX + "msg_item_sw", params)
    }
}
