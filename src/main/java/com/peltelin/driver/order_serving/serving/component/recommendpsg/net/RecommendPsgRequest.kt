/*
 * Wraps two driver-side requests tied to the recommended-passenger card. One reports that the
 * driver is uninterested by sending a fixed click remark through HomeApiRequest. The other posts
 * the order id, remark and current coordinates to the dRecommendCard path. Both deliver results
 * through the optional callback, and the second also returns whatever
 * NetRequestManager.sendRequest returns.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.net

import com.didi.sdk.business.api.ApiEnvironment
import com.didi.sdk.business.api.LocationStore
import com.didi.sdk.business.core.home.api.HomeApiRequest
import com.didi.sdk.business.core.home.api.HomeClickEnum
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse

class RecommendPsgRequest {
    /**
     * The remark sent is the enum's value, not a caller-supplied string, and the callback may be
     * null.
     */
    fun sendUninterested(callback: NetRequestCallback<BaseNetResponse>?) {
        HomeApiRequest.sendRequest(
            mapOf("remark" to HomeClickEnum.DRIVER_RECOMMEND_PASSENGER_UNINTEREST.value),
            callback
        )
    }

    fun requestRecommendPsg(
        orderId: String?,
        remark: String?,
        callback: NetRequestCallback<RecommendPsgResponse>?
    ): Any? {
        val param: NetParam = NetParam.Builder()
            .setBaseUrl(ApiEnvironment.getInstance().baseUrl)
            .setPath("dRecommendCard")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("oid", orderId)
            .addParam("need_content", 1)
            .addParam("remark", remark)
            .addParam(
                "lat",
                LocationStore.getInstance().latitude
            )
            .addParam(
                "lng",
                LocationStore.getInstance().longitude
            )
            .build()
        return NetRequestManager.getInstance().sendRequest(param, callback)
    }
}
