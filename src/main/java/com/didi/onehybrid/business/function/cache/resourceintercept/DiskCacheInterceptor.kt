/*
 * Checks DiskLruCacheManager under the request key and returns a hit at once; otherwise it
 * proceeds down the chain and writes any non-null response back. When the request carries metrics,
 * it records whether the lookup hit and how long the lookup and the write took.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import log.Logger
import cb.Interceptor
import cb.Interceptor.Chain
import db.Response

/**
 * desc   : 磁盘缓存
 */
class DiskCacheInterceptor : Interceptor {

    private val TAG = "DiskCacheInterceptor"

    override fun intercept(chain: Chain): Response? {
        val start = System.currentTimeMillis()

        val request = chain.request()
        val metrics = request.resourceRequest?.metrics
        val url = request.url?.toString() ?: ""
        val key = request.key

        // A null or empty key skips the lookup, so it counts as a miss and cacheHit is set to 0
        // below.
        if (!key.isNullOrEmpty()) {
            val response = DiskLruCacheManager.get(key)
            if (response != null) {
                response.source = 2
                Logger.d(TAG, "Disk cache is hit $url")
                metrics?.cacheHit = 1
                metrics?.lookupTime = System.currentTimeMillis() - start
                return response
            }
        }

        metrics?.cacheHit = 0
        // The miss time is taken before proceeding, so lookupTime leaves out later interceptors: a
        // 3 ms lookup stays 3 even if the rest of the chain takes 200 ms.
        metrics?.lookupTime = System.currentTimeMillis() - start

        val response: Response? = chain.proceed(request)
        if (response != null) {
            // putTime has its own start, so it measures only the write.
            val putStart = System.currentTimeMillis()

            Logger.d(TAG, "Disk Cache put ${request.url?.toString()} + key $key ")
            DiskLruCacheManager.put(key, response)

            metrics?.let {
                it.putTime = System.currentTimeMillis() - putStart
            }
        }

        return response
    }
}
