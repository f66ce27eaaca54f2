/*
 * Sends a walk-navigation status event to Omega, choosing the event id and an optional page id
 * from the entry scene.
 */
package yu

import com.didichuxing.omega.sdk.Omega

import java.util.HashMap

object WalkNavigationTracker {
    const val STATUS_LOCATION_FAILED = 1 // 乘客定位为空
    const val STATUS_OVER_DISTANCE_LIMIT = 2 // 超过最大步行距离
    const val STATUS_REQUEST_FAILED = 3 // 请求失败
    const val STATUS_RESULT_STRAIGHT_LINE = 4 // 返回结果，全部直线
    const val STATUS_RESULT_CURVE = 5 // 返回结果，包含曲线
    const val STATUS_NO_RESULT = 6 // 没返回结果(空数组)

    fun track(orderId: String?, status: Int, entranceSence: String) {
        val params: MutableMap<String, Any> = HashMap()
        // A null or blank order id is left out of the parameters, not sent empty.
        if (!orderId.isNullOrBlank()) {
            params["orderId"] = orderId
        }
        params["status"] = status
        var eventId = "map_walk_navigation_sw"
        // "on_trip" and "order_end" replace the event id. "call_wait" and "wait_pick" keep the
        // default id and add page_id. Any other scene sends the default id.
        when (entranceSence) {
            "on_trip" -> eventId = "map_dropoff_walk_navigation_sw"
            "order_end" -> eventId = "map_finish_walk_navigation_sw"
            "call_wait" -> params["page_id"] = "callwait"
            "wait_pick" -> params["page_id"] = "pickwait"
            else -> {}
        }
        Omega.trackEvent(eventId, params)
    }
}
