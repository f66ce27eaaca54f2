/*
 * Keeps one shared TextToSpeechSynthesizer, created on the first play, and routes calls to it.
 * init must run before the first play, because building the engine reads the lateinit context. A
 * lifecycle callback set before the engine exists is stored and applied when the engine is
 * created.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import kp.TaskLifecycleCallback

/**
 * 对{@link TextToSpeechSynthesizer}的封装，供外部调用
 */

object TtsPlayer {
    private var mSpeechEngine: TextToSpeechSynthesizer? = null
    private var mListener: TaskLifecycleCallback? = null
    private lateinit var mContext: Context

    interface Listener {
        fun onStart(id: Int)
        fun onFinish(id: Int)
        fun onError(id: Int)
    }

    @Synchronized
    fun init(context: Context) {
        mContext = context.applicationContext
    }

    fun play(text: String, taskId: Int, listener: Listener): Boolean {
        // Only the check-and-create step is locked, so concurrent first calls build one engine;
        // the play call itself runs outside the lock.
        synchronized(this) {
            if (mSpeechEngine == null) {
                mSpeechEngine = TextToSpeechSynthesizer(mContext)
                mSpeechEngine!!.setTaskLifecycleCallback(mListener)
            }
        }
        return mSpeechEngine!!.play(text, taskId, listener)
    }

    fun queryStatus(taskId: Int): Int? {
        // A thrown exception becomes null, the same result as when no engine has been created yet.
        return runCatching {
            mSpeechEngine?.queryStatus(taskId)
        }.getOrNull()
    }

    fun setTaskLifecycleCallback(callback: TaskLifecycleCallback?) {
        mListener = callback
        mSpeechEngine?.setTaskLifecycleCallback(callback)
    }

    fun stop(): Unit? {
        return runCatching {
            mSpeechEngine?.stop()
        }.getOrNull()
    }
}
