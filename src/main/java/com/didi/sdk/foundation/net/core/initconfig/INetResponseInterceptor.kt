package com.didi.sdk.foundation.net.core.initconfig

import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import okhttp3.Call
import okhttp3.Response

/**
 * 自定义Response拦截器
 */
interface INetResponseInterceptor {

    /**
     * 拦截RPC请求的Response
     */
    fun interceptRpcResponse(response: HttpRpcResponse?): HttpRpcResponse?

    /**
     * 拦截OkHttp的Response
     */
    fun intercept(call: Call, response: Response?): Response?
}
