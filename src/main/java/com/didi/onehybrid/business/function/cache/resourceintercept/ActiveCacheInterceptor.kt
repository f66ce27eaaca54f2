/*
 * Looks for a response under the request key in ActiveLruCacheManager before running the rest of
 * the chain, and stores whatever the chain returns under that key; an empty key skips both the
 * lookup and the store.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import androidx.annotation.RequiresApi
import log.Logger
import cb.Interceptor
import cb.Interceptor.Chain
import db.Response

/**
 * desc   : 内存缓存
 */
class ActiveCacheInterceptor : Interceptor {

    private val TAG = "ActiveCacheInterceptor"

    @RequiresApi(21)
    override fun intercept(chain: Chain): Response? {
        val request = chain.request()
        val url = request.url?.toString()
        val key = request.key

        if (key.isNotEmpty()) {
            val response = ActiveLruCacheManager.get(key)
            if (response != null) {
                Logger.d(TAG, "Activate cache is hit $url")
                // A hit returns right away with source set to 5, so later interceptors never run.
                response.source = 5
                return response
            }
        }

        val response: Response? = chain.proceed(request)
        // A null response is not stored; the chain returns null once it runs past its last
        // interceptor.
        if (key.isNotEmpty() && response != null) {
            Logger.d(TAG, "Activate cache put $url")
            ActiveLruCacheManager.put(key, response)
        }

        return response
    }
}
