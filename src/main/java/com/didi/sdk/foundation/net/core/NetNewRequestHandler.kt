package com.didi.sdk.foundation.net.core

import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Builds one request from headers and params, sends it on the client (to the callback when there
 * is one) and returns it.
 */
interface NetNewRequestHandler {

    fun buildRequest(client: OkHttpClient, url: String, headers: Map<String, Any?>?, params: Map<String, Any?>?, callback: Callback?): Request
}
