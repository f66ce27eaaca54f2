/*
 * Gives Java and Kotlin callers static access to the voice playback service and the request
 * environment. Both services are kept in the companion object and fetched only on first use. Each
 * method makes a single call into one of them and passes back that call's result.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnv
import com.didi.sdk.business.api.TtsPlayer
import com.didi.sdk.business.api.TtsService

/**
 * 语音播放服务与请求环境的静态入口
 */
class SpiDepsApi {

    companion object {
        /**
         * Resolved on first access and then reused; lazy's default mode synchronizes that first
         * access across threads.
         */
        private val ttsService: TtsService by lazy {
            TtsService.getInstance()
        }

        private val reqEnv: RequestEnv by lazy {
            RequestEnv.getInstance()
        }

        @JvmStatic
        fun envName() = reqEnv.getEnvName()

        @JvmStatic
        fun stopVoice(taskId: Int) {
            // Fetches the service through getInstance on each call instead of reusing the lazy
            // ttsService field.
            TtsService.getInstance().stopVoice(taskId)
        }

        /**
         * 播放语音
         * @param  voiceData      语音数据
         * @param  priority       @TtsPlayer.Priority
         * @param  listener       TtsPlayer.PlayListener
         * @param  msgId          消息id
         * @param  extInfo        扩展字段
         */
        @JvmStatic
        fun playVoice(
            voiceData: ByteArray,
            @TtsPlayer.Priority priority: Int,
            listener: TtsPlayer.PlayListener,
            msgId: String,
            extInfo: String?,
        ): Int {
            return ttsService.playVoice(voiceData, priority, listener, msgId, extInfo)
        }

        /**
         * 播放语音
         * @param  voiceData      语音数据
         * @param  priority       @TtsPlayer.Priority
         * @param  listener       TtsPlayer.PlayListener
         * @param  msgId          消息id
         * @param  extInfo        扩展字段
         */
        @JvmStatic
        fun queueVoice(
            voiceData: ByteArray,
            @TtsPlayer.Priority priority: Int,
            listener: TtsPlayer.PlayListener,
            msgId: String,
            extInfo: String?
        ): Int {
            // Forwards the same five arguments to the service's playVoice, so the returned Int
            // comes from that call.
            return ttsService.playVoice(voiceData, priority, listener, msgId, extInfo)
        }
    }
}
