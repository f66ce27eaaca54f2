package com.didi.onehybrid.business.function.cache.resourceintercept

import android.util.LruCache
import db.MutableResponse
import db.Response

/**
 * The memory cache of page resources: at most [MAX_BYTES] of bodies, least recently used out
 * first. Only responses with a body are kept; each hit is a new response with a fresh stream.
 */
object ActiveLruCacheManager {

    private const val MAX_BYTES = 4 * 1024 * 1024

    private val cache = object : LruCache<String, Response>(MAX_BYTES) {
        override fun sizeOf(key: String, value: Response): Int = value.body.size
    }

    fun get(key: String): Response? = cache.get(key)?.let { MutableResponse(it) }

    fun put(key: String, response: Response) {
        if (response.body != null) {
            cache.put(key, MutableResponse(response))
        }
    }
}
