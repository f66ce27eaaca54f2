package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.AppContextHolder
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

/**
 * Voices by URL: on disk (cacheDir/voice_cache), and in memory when asked; plus each URL's
 * download mark.
 */
class VoiceCache private constructor() {

    companion object {
        const val CACHE_NONE = 0
        const val CACHE_MEMORY = 1
        const val CACHE_DISK = 2

        const val STATE_DOWNLOADING = 1
        const val STATE_CANCELLED = 2

        val instance: VoiceCache by lazy { VoiceCache() }
    }

    private val memory = ConcurrentHashMap<String, ByteArray>()
    private val states = ConcurrentHashMap<String, Int>()

    fun isDownloading(url: String?) = url != null && states[url] == STATE_DOWNLOADING

    fun isCancelled(url: String?) = url != null && states[url] == STATE_CANCELLED

    fun markDownloading(url: String?, state: Int) {
        url?.let { states[it] = state }
    }

    /**
     * Ends a running download's mark; a cancelled mark stays until the URL is marked again.
     */
    fun updateState(url: String?) {
        url?.let { states.remove(it, STATE_DOWNLOADING) }
    }

    fun isCached(url: String?) = getCacheType(url) != CACHE_NONE

    fun getCacheType(url: String?): Int = when {
        url == null -> CACHE_NONE
        memory.containsKey(url) -> CACHE_MEMORY
        file(url).exists() -> CACHE_DISK
        else -> CACHE_NONE
    }

    fun saveVoice(url: String?, data: ByteArray?, isMemoryCache: Boolean) {
        if (url == null || data == null) return
        file(url).apply { parentFile?.mkdirs() }.writeBytes(data)
        if (isMemoryCache) memory[url] = data
    }

    fun getVoice(url: String?): ByteArray? = when (getCacheType(url)) {
        CACHE_MEMORY -> memory[url]
        CACHE_DISK -> file(url!!).readBytes()
        else -> null
    }

    private fun file(url: String): File {
        val name = BigInteger(1, MessageDigest.getInstance("MD5").digest(url.toByteArray())).toString(16)
        return File(File(AppContextHolder.getInstance().appContext.cacheDir, "voice_cache"), name)
    }
}
