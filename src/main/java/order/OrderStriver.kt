package order

import androidx.lifecycle.LifecycleOwner
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.postWithKey
import request.TouchEvent

/**
 * 抢单. One grab at a time: grabOrder POSTs the order id, touch_type and tab under the request key
 * [KEY_GRAB] (answer dropped once the owner is destroyed) and reports errno 0 as success.
 */
class OrderStriver(private val callback: GrabOrderCallback) {
    companion object {
        const val KEY_GRAB = "dStriveOrder"
    }

    interface GrabOrderCallback {
        fun onGrabSuccess(order: BroadOrder)

        fun onGrabFailed(order: BroadOrder, errmsg: String?)
    }

    private var grabTag: Any? = null

    fun isStriving() = grabTag != null

    /**
     * Does nothing while a grab is in flight; extraParams are sent along.
     */
    fun grabOrder(owner: LifecycleOwner, order: BroadOrder, touch: TouchEvent, api: OrderApi, extraParams: Map<String, Any?>?) {
        if (isStriving()) {
            return
        }
        val params = mapOf("oid" to order.mOid, "touch_type" to touch.touchType, "tab" to api.tab().name) + extraParams.orEmpty()
        grabTag = postWithKey(KEY_GRAB, params, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                grabTag = null
                if (response?.errno == 0) callback.onGrabSuccess(order) else callback.onGrabFailed(order, response?.errmsg)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                grabTag = null
                callback.onGrabFailed(order, response?.errmsg)
            }
        }, owner.lifecycle)
    }

    /**
     * Cancels the grab in flight; its callback is not called.
     */
    fun release() {
        grabTag?.let { NetRequestManager.getInstance().cancelRequest(it) }
        grabTag = null
    }
}
