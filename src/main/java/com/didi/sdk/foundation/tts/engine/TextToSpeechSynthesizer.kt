package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.speechsynthesizer.SpeechSynthesizer
import kp.TaskLifecycleCallback

/**
 * Speaks one text at a time through the speech engine; a new text takes over from the one speaking.
 */
class TextToSpeechSynthesizer(context: Context) {

    companion object {
        const val STATUS_IDLE = 0
        const val STATUS_PLAYING = 1
    }

    private val synthesizer = SpeechSynthesizer(context)
    private var callback: TaskLifecycleCallback? = null
    private var currentTaskId = -1

    fun setTaskLifecycleCallback(callback: TaskLifecycleCallback?) {
        this.callback = callback
    }

    /**
     * True when the engine took the text.
     */
    fun play(text: String, taskId: Int, listener: TtsPlayer.Listener): Boolean {
        synthesizer.setListener(SpeechListener(taskId, listener, callback))
        currentTaskId = taskId
        return synthesizer.speak(text) == 0
    }

    fun queryStatus(taskId: Int): Int =
        if (taskId == currentTaskId && synthesizer.isSpeaking) STATUS_PLAYING else STATUS_IDLE

    fun stop() = synthesizer.cancel()
}
