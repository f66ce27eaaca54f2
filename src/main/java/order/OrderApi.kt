/*
 * Six entry points, one per list trigger, all funnel into fetch. First entry sends no sort type,
 * grab-failure and auto-refresh send no touch event, and the other three send both. Each fetch
 * stores the tag that postWithKey returns, so a caller can read it later and cancel that request.
 */
package order

import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.constants.RequestScene
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.postWithKey
import request.TouchEvent

/**
 * 选单大厅列表请求. Every fetch POSTs the tab, scene, sort_type and touch_type (each when known) to
 * HostProvider's primary base URL under the request key [KEY_LIST] and returns the request's tag.
 */
class OrderApi(private val tab: OrderTabType) {
    companion object {
        const val KEY_LIST = "dInstantOrderList"
    }

    /**
     * Overwritten by every fetch, so it names only the latest request, even while an earlier one
     * is still running.
     */
    private var lastTag: Any? = null

    fun fetchOnFirstIn(scene: RequestScene, touch: TouchEvent?, callback: NetRequestCallback<InstantOrderListResponse>) =
        fetch(scene, null, touch, callback)

    fun fetchOnPullRefresh(scene: RequestScene, sortType: Int, touch: TouchEvent, callback: NetRequestCallback<InstantOrderListResponse>) =
        fetch(scene, sortType, touch, callback)

    fun fetchOnSortChanged(scene: RequestScene, sortType: Int, touch: TouchEvent, callback: NetRequestCallback<InstantOrderListResponse>) =
        fetch(scene, sortType, touch, callback)

    fun fetchOnLoadMore(scene: RequestScene, sortType: Int, touch: TouchEvent, callback: NetRequestCallback<InstantOrderListResponse>) =
        fetch(scene, sortType, touch, callback)

    fun fetchOnGrabFailed(scene: RequestScene, sortType: Int, callback: NetRequestCallback<InstantOrderListResponse>) =
        fetch(scene, sortType, null, callback)

    fun fetchOnAutoRefresh(scene: RequestScene, sortType: Int, callback: NetRequestCallback<InstantOrderListResponse>) =
        fetch(scene, sortType, null, callback)

    /**
     * The tag of the latest list request.
     */
    fun requestTag() = lastTag

    /**
     * Cancels whatever tag the caller passes, not only the latest one; lastTag is left unchanged.
     */
    fun cancelRequest(tag: Any) = NetRequestManager.getInstance().cancelRequest(tag)

    /**
     * The tab the requests are for (sent as tab).
     */
    fun tab() = tab

    private fun fetch(scene: RequestScene, sortType: Int?, touch: TouchEvent?, callback: NetRequestCallback<InstantOrderListResponse>): Any? {
        // Entries whose value is null stay in the map; for example, fetchOnFirstIn with no touch
        // event leaves both sort_type and touch_type null, and postWithKey decides what is sent.
        lastTag = postWithKey(
            KEY_LIST,
            mapOf("tab" to tab.name, "scene" to scene.value, "sort_type" to sortType, "touch_type" to touch?.touchType),
            callback
        )
        return lastTag
    }
}
