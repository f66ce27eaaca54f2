// Stand-in for the hybrid engine's resource preloader: on while s50.FusionSettings has preload on;
// no preload pages or blocked URLs unless added; the page key is the page id; each preload report
// (key, url, size, source) and each page's disk-served resources are kept.
package com.didi.onehybrid.business.preload

import s50.FusionSettings
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

object PreloadTask2 {
    val preloadKeys: MutableSet<String> = CopyOnWriteArraySet()
    val blockedUrls: MutableSet<String> = CopyOnWriteArraySet()
    val reports: MutableList<List<Any>> = CopyOnWriteArrayList()
    private val queueMap = ConcurrentHashMap<String, ConcurrentLinkedQueue<H5ResItem>>()

    fun isEnabled() = FusionSettings.isPreloadEnabled()

    fun isPreloadKey(key: String) = preloadKeys.contains(key)

    fun isBlocked(url: String) = blockedUrls.contains(url)

    fun keyOf(pageId: String?) = pageId ?: ""

    fun report(key: String, url: String, size: Int, source: Int) {
        reports.add(listOf(key, url, size, source))
    }

    fun getQueueMap() = queueMap
}
