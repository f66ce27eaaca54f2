package com.didi.sdk.foundation.msg_audio_player

/**
 * Hears that a voice is ready to play: in the cache (read it with VoiceCache.getVoice) or just
 * downloaded.
 */
interface VoiceCallback {
    fun onVoiceCached(url: String?, msgId: String?, cacheType: Int, priority: Int, extInfo: String?)

    fun onVoiceDownloaded(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?)
}
