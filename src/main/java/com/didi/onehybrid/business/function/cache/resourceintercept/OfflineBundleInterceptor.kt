/*
 * Passes the request unchanged to the next interceptor and returns that interceptor's response,
 * with no behaviour of its own.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import cb.Interceptor
import cb.Interceptor.Chain
import db.Response

/**
 * desc   : 离线包
 */
class OfflineBundleInterceptor : Interceptor {

    private val TAG = "OfflineBundleInterceptor"

    override fun intercept(chain: Chain): Response? {
        val request = chain.request()
        val url = request.url?.toString() ?: ""

        return chain.proceed(request)
    }
}
