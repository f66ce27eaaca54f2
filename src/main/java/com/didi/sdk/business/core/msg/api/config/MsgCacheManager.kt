/*
 * A process-wide singleton that keeps one PagerInfo per tab type; both calls lock the same
 * instance.
 */
package com.didi.sdk.business.core.msg.api.config

import com.didi.sdk.business.core.msg.api.model.PagerInfo

/**
 * The last page kept per message tab, in memory.
 */
class MsgCacheManager private constructor() {
    private val caches = HashMap<Int, PagerInfo?>()

    @Synchronized
    fun saveCache(tabType: Int, info: PagerInfo?) {
        // Saving again replaces the tab's page, and a saved null reads back the same as a tab
        // never saved.
        caches[tabType] = info
    }

    @Synchronized
    fun getCache(tabType: Int): PagerInfo? = caches[tabType]

    companion object {
        private val INSTANCE = MsgCacheManager()

        @JvmStatic
        fun getInstance(): MsgCacheManager = INSTANCE
    }
}
