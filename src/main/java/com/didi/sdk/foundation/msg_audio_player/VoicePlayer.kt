/*
 * Takes a voice URL and delivers its audio to callbacks, either from the cache or after a
 * download; it never plays the audio itself. VoiceCache.instance is the shared state, tracking
 * which URLs are downloading, cached or cancelled. For each result, a PlayVoiceListener is asked
 * first, and the VoiceCallback hears about it only if that listener returns false or is not set.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.TtsPlayer
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil

/**
 * May be null, and then a result is dropped unless the PlayVoiceListener claims it.
 */
class VoicePlayer(var listener: VoiceCallback? = null) {
    private var mPlayVoiceListener: PlayVoiceListener? = null

    fun setPlayVoiceListener(playVoiceListener: PlayVoiceListener) {
        mPlayVoiceListener = playVoiceListener
    }

    //播放语音：优先使用缓存，否则下载后回调
    @JvmOverloads
    fun playVoice(
        msgId: String? = null,
        voiceUrl: String?,
        @TtsPlayer.Priority priority: Int = 3,
        extInfo: String? = null,
        isMemoryCache: Boolean = true,
    ) {
        // An empty URL reports only onVoiceError to the PlayVoiceListener; the VoiceCallback hears
        // nothing.
        if (TextUtil.isEmpty(voiceUrl)) {
            if (mPlayVoiceListener != null) {
                mPlayVoiceListener!!.onVoiceError()
            }
            return
        }
        //正在下载数据 直接跳过
        if (VoiceCache.instance.isDownloading(voiceUrl)) return
        //直接读内存或磁盘
        if (VoiceCache.instance.isCached(voiceUrl)) {
            if (mPlayVoiceListener != null) {
                // A true return means the event was consumed and listener is skipped; false passes
                // the same arguments on.
                if (!mPlayVoiceListener!!.onVoiceCached(
                        voiceUrl, msgId, VoiceCache.instance.getCacheType(voiceUrl), priority,
                        extInfo
                    )
                ) {
                    listener?.onVoiceCached(
                        voiceUrl, msgId, VoiceCache.instance
                            .getCacheType(voiceUrl), priority, extInfo
                    )
                }
            } else {
                listener?.onVoiceCached(
                    voiceUrl, msgId, VoiceCache.instance
                        .getCacheType(voiceUrl), priority, extInfo
                )
            }
            return
        }
        // Marking before starting the download makes later calls for this URL stop at the
        // isDownloading check.
        VoiceCache.instance.markDownloading(voiceUrl, 1)
        val downloader = VoiceDownloader()
        downloader.download(object : NetRequestCallback<ByteArray?> {
            override fun onReceiveResponse(url: String?, response: ByteArray?) {
                VoiceCache.instance.saveVoice(url, response, isMemoryCache)
                VoiceCache.instance.updateState(url)
                // The audio is saved before this check, so a cancelled URL stays cached but is not
                // reported.
                if (!VoiceCache.instance.isCancelled(url)) {
                    if (mPlayVoiceListener != null) {
                        if (!mPlayVoiceListener!!.onVoiceDownloaded(url, msgId, response, priority, extInfo)) {
                            listener?.onVoiceDownloaded(url, msgId, response, priority, extInfo)
                        }
                    } else {
                        listener?.onVoiceDownloaded(url, msgId, response, priority, extInfo)
                    }
                }
                VoiceCache.instance.updateState(url)
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse) {
                // Uses the captured voiceUrl rather than the callback's url, and notifies only the
                // PlayVoiceListener, never listener.
                VoiceCache.instance.updateState(voiceUrl)
                mPlayVoiceListener?.onVoiceError()

            }
        }, voiceUrl!!)
    }
}
