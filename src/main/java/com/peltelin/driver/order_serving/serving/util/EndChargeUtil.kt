package com.peltelin.driver.order_serving.serving.util

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.IOrderServingCallbacks
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz

/**
 * Ends the charge of an order (dEndCharge); errno 0 is success.
 */
class EndChargeUtil(val context: FragmentActivity, private val callback: IOrderServingCallbacks.IChargeEndCallback?) {

    fun start(oid: String?) {
        RequestHttpBiz().endCharge(oid ?: "", answer({ callback?.onSuccess() }, { errno, msg -> callback?.onFail(errno, msg) }))
    }
}

/** Hands a request's answer on: errno 0 to [ok], else (and errors) to [fail]. */
internal fun answer(ok: () -> Unit, fail: (Int, String?) -> Unit) = object : NetRequestCallback<BaseNetResponse> {
    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        if (response != null && response.errno == 0) ok() else fail(response?.errno ?: -1, response?.errmsg)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        fail(response?.errno ?: -1, response?.errmsg)
    }
}
