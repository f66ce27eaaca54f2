/*
 * Sends the hitch choose-order page's two requests. Each is keyed by one constant and carries only
 * the travel id, and its answer comes back through a callback typed to its response.
 */
package com.didi.sdk.business.core.sfc.chooseorder.api

import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelInfoResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.postWithKey

/**
 * 顺风车选单页的请求 (POST to the primary base URL, request keys below).
 */
object SFCChooseOrderBiz {
    const val KEY_PRE_CANCEL = "dGetPreCancelTravelInfo"
    const val KEY_CHOOSE_ORDER_PAGE = "dGetChooseOrderPage"

    /**
     * The travel id goes under travel_id, the only parameter.
     */
    fun getPreCancelTravelInfo(travelId: String, callback: NetRequestCallback<SFCPreCancelTravelInfoResponse>) =
        postWithKey(KEY_PRE_CANCEL, mapOf("travel_id" to travelId), callback)

    fun getSfcChooseOrderPage(travelId: String, callback: NetRequestCallback<SFCChooseOrderResponse>) =
        postWithKey(KEY_CHOOSE_ORDER_PAGE, mapOf("travel_id" to travelId), callback)
}
