package orderselector

import com.didi.sdk.business.api.ReportSdk
import annotations.Keep2

class OrderSelectorTracker {

    companion object {
        const val ORDER_SELECTOR_PAGE = "order_selector"
        const val ORDER_SELECTOR_INSTANT_PAGE = "order_selector_instant_list"
        const val ORDER_SELECTOR_INSTANT_INTERCEPT_PAGE = "order_selector_instant_intercept"

        /**
         * page switch event
         * @param sessionId sessionId
         * @param status page status
         */
        @Keep2
        @JvmStatic
        fun trackPageSwitch(sessionId: String?, status: Int) {
            // Values are Any?, so a null sessionId is still put under its key as a null value
            // rather than dropped.
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            params["status"] = status
            ReportSdk.getInstance().trackEvent("hh_choose_order_pg_sw", params)
        }

        /**
         * order card show in current page
         * @param sessionId sessionId
         * @param orderId orderId
         * @param orderDispatchType dispatch type, reported as module
         */
        @Keep2
        @JvmStatic
        fun trackCardShow(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            params["order_id"] = orderId
            // The dispatch type is sent under the key module as a boxed Int.
            params["module"] = orderDispatchType
            // Page is a fixed literal here, not one of the page constants above.
            params["page"] = "选单大厅"
            ReportSdk.getInstance().trackEvent("hh_choose_order_card_sw", params)
        }

        /**
         * order pick click
         * @param sessionId sessionId
         * @param orderId orderId
         * @param orderDispatchType dispatch type, reported as module
         */
        @Keep2
        @JvmStatic
        fun trackCardPickClick(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            params["order_id"] = orderId
            // Unlike card show, the pick click carries no page key.
            params["module"] = orderDispatchType
            ReportSdk.getInstance().trackEvent("hh_choose_order_card_pick_ck", params)
        }

        /**
         * order sort click
         * @param sessionId sessionId
         */
        @Keep2
        @JvmStatic
        fun trackSortIconClick(sessionId: String?) {
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            params["page"] = "选单大厅"
            ReportSdk.getInstance().trackEvent("hh_choose_order_sort_icon_ck", params)
        }

        /**
         * order refresh click
         */
        @Keep2
        @JvmStatic
        fun trackRefreshClick() {
            // Sent with no parameter map, so no session_id is attached.
            ReportSdk.getInstance().trackEvent("hh_choose_order_refresh_ck")
        }

        /**
         * order sort rule confirm click
         * @param sessionId sessionId
         * @param sortName sortName
         */
        @Keep2
        @JvmStatic
        fun trackSortConfirmClick(sessionId: String?, sortName: String?) {
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            params["sort_name"] = sortName
            params["page"] = "选单大厅"
            ReportSdk.getInstance().trackEvent("hh_choose_order_sort_confirm_ck", params)
        }

        /**
         * order list page duration event
         * @param sessionId sessionId
         */
        @Keep2
        @JvmStatic
        fun trackPageDuration(sessionId: String?) {
            val params = HashMap<String, Any?>()
            params["session_id"] = sessionId
            // No time value is put here; session_id is the only key sent.
            ReportSdk.getInstance().trackEvent("hh_choose_order_pg_sd", params)
        }
    }
}
