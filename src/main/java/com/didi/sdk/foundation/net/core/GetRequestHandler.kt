/*
 * Builds a GET request by adding each param to the URL's query and each header to the request,
 * starts the call on the given client, and returns the built request.
 */
package com.didi.sdk.foundation.net.core

import com.didi.sdk.tools.utils.Schedulers
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * GET with the params as the query; without a callback the call runs on Schedulers.
 */
open class GetRequestHandler : NetNewRequestHandler {

    override fun buildRequest(client: OkHttpClient, url: String, headers: Map<String, Any?>?, params: Map<String, Any?>?, callback: Callback?): Request {
        // toHttpUrl throws IllegalArgumentException for a malformed URL, before any call is made.
        val query = url.toHttpUrl().newBuilder()
        params?.forEach { query.addQueryParameter(it.key, it.value.toString()) }
        val builder = Request.Builder().url(query.build())
        headers?.forEach { builder.addHeader(it.key, it.value.toString()) }
        val request = builder.build()
        val call = client.newCall(request)
        if (callback != null) {
            call.enqueue(callback)
        } else {
            // The response is closed unread, so the answer is dropped.
            Schedulers.schedule { call.execute().close() }
        }
        return request
    }
}
