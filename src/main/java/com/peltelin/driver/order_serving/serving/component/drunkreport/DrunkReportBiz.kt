/*
 * Both requests go through post, which builds a POST NetParam on the current base URL with the
 * given path, adds each map entry as a param and sends it. Results come back only through the
 * callback, and nothing is returned.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.ApiEnvironment
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * The drunk-driving requests: POST to the base URL plus their path.
 */
object DrunkReportBiz {

    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        post("dGetDrunkReportInfo", mapOf("order_id" to orderId), callback)
    }

    /**
     * The three strings are sent as order_id, passenger_uid and answer_type.
     */
    fun report(orderId: String, passengerUid: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) {
        post("dDrunkReport", mapOf("order_id" to orderId, "passenger_uid" to passengerUid, "answer_type" to answerType), callback)
    }

    /**
     * The base URL is read on every call, so an environment change applies to the next request.
     */
    private fun <T> post(path: String, params: Map<String, Any>, callback: NetRequestCallback<T>) {
        val builder = NetParam.Builder()
            .setBaseUrl(ApiEnvironment.getInstance().baseUrl)
            .setPath(path)
            .setRequestType(NetRequestType.POST)
        // mapOf keeps insertion order, so params are added in the order they are written at the
        // call site.
        params.forEach { (key, value) -> builder.addParam(key, value) }
        NetRequestManager.getInstance().sendRequest(builder.build(), callback)
    }
}
