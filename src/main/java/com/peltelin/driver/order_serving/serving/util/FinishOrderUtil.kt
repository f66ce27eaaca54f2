/*
 * execute sends one dFinishOrder request through RequestHttpBiz. The shared answer helper relays
 * the outcome to the callback: onSuccess, or onFail with the errno and message for any other
 * answer or a network error.
 */
package com.peltelin.driver.order_serving.serving.util

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.order_serving.IOrderServingCallbacks
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz
import com.peltelin.driver.order_serving.serving.model.NOrderInfo

/**
 * Finishes a trip (dFinishOrder with the strategy, button token and select type); errno 0 is
 * success.
 */
class FinishOrderUtil(
    val context: FragmentActivity?,
    private val order: NOrderInfo?,
    private val callback: IOrderServingCallbacks.ITripEndCallback?,
    val data: Bundle?,
    private val strategyType: String?,
    private val buttonToken: String?,
    private val selectType: Int
) {
    fun execute() {
        // A null order sends an empty oid. With a null callback, the outcome goes nowhere.
        RequestHttpBiz().finishOrder(order?.mOrderId ?: "", strategyType, buttonToken, selectType,
            answer({ callback?.onSuccess() }, { errno, msg -> callback?.onFail(errno, msg) }))
    }
}
