/*
 * Sends the hitch home page's requests through postWithKey: a strive-order check by oid, a travel
 * status check by travel id, and a travel publish with params built by the caller.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.postWithKey

/**
 * 顺风车首页的请求 (POST to the primary base URL, request keys below).
 */
object SFCHomeBiz {
    const val KEY_CHECK_STRIVE = "dCheckStriveOrder"
    const val KEY_TRAVEL_STATUS = "dCheckTravelStatus"
    const val KEY_PUBLISH = "dPublishTravel"

    /**
     * Its answer is a bare BaseNetResponse, so only the base fields such as errno and errmsg come
     * back.
     */
    fun checkStriveOrder(oid: String, callback: NetRequestCallback<BaseNetResponse>) =
        postWithKey(KEY_CHECK_STRIVE, mapOf("oid" to oid), callback)

    fun checkTravelStatus(travelId: String, callback: NetRequestCallback<CheckTravelStatusResponse>) =
        postWithKey(KEY_TRAVEL_STATUS, mapOf("travel_id" to travelId), callback)

    /**
     * The params map is passed as given, and the caller picks every key.
     */
    fun publish(params: Map<String, Any>, callback: NetRequestCallback<SFCPublishTravelResponse>) =
        postWithKey(KEY_PUBLISH, params, callback)
}
