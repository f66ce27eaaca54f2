package com.didi.sdk.foundation.msg_audio_player

/**
 * Hears a voice first: returning true takes it from the VoicePlayer's VoiceCallback.
 */
interface PlayVoiceListener {
    fun onVoiceError()

    fun onVoiceCached(url: String?, msgId: String?, cacheType: Int, priority: Int, extInfo: String?): Boolean

    fun onVoiceDownloaded(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?): Boolean
}
