/*
 * Each call sends one POST. It uses ApiEnvironment's base URL, the path dHomeClick and the
 * caller's map as params.
 */
package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.api.ApiEnvironment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType

/**
 * The home click request: POSTs the given params to the base URL plus PATH.
 */
object HomeApiRequest {
    const val PATH = "dHomeClick"

    /**
     * Lets Java call HomeApiRequest.sendRequest directly, without going through INSTANCE.
     */
    @JvmStatic
    fun sendRequest(params: Map<String, Any?>, callback: NetRequestCallback<BaseNetResponse>?): Any? {
        val param = NetParam.Builder()
            .setBaseUrl(ApiEnvironment.getInstance().baseUrl)
            .setPath(PATH)
            .setRequestType(NetRequestType.POST)
            .addParams(params)
            .build()
        // The callback is handed on as given, even when null. NetRequestManager's return value is
        // passed back unchanged.
        return NetRequestManager.getInstance().sendRequest(param, callback)
    }
}
