/*
 * Relays the synthesizer's callbacks for a single task id to two optional receivers: the task
 * lifecycle callback first, then the TtsPlayer.Listener. Only start, progress, finish, cancel and
 * error are forwarded, and the other callbacks are left empty.
 */
package com.didi.sdk.foundation.tts.engine

import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener
import com.didi.speechsynthesizer.publicutility.SpeechError
import kp.Logger
import kp.TaskLifecycleCallback

class SpeechListener(private val mId: Int, private val mListener: TtsPlayer.Listener?, private var mTaskLifecycleCallback: TaskLifecycleCallback?) : SpeechSynthesizerListener {
    override fun onStartWorking(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechStart(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onSpeechStart(mId)
        mListener?.onStart(mId)
    }

    override fun onSpeechPause(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechResume(speechSynthesizer: SpeechSynthesizer) {
    }

    /**
     * Audio progress goes only to the lifecycle callback, with the task id, bytes and length; the
     * player listener never sees it.
     */
    override fun onSpeechProgressChanged(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, len: Int) {
        mTaskLifecycleCallback?.onSpeechProgressChanged(mId, bytes, len)
    }

    override fun onSynthesizeFinish(speechSynthesizer: SpeechSynthesizer) {
    }

    override fun onSpeechFinish(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onSpeechFinish(mId)
        mListener?.onFinish(mId)
    }

    /**
     * The lifecycle callback gets a separate onCancel, but the player listener gets onFinish, so a
     * TtsPlayer caller cannot tell a cancelled task from one that completed.
     */
    override fun onCancel(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onCancel(mId)
        mListener?.onFinish(mId)
    }

    override fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError) {
        Logger.log("DSpeechSynthesizer->onError: $mId~ $speechError")
        mTaskLifecycleCallback?.onError(mId)
        mListener?.onError(mId)
    }

    override fun onNewDataArrive(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, b: Boolean) {
    }
}
