package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Desc : 录音时长回调
 * @param duration 时长
 */
interface AudioRecordDurationListener {
    fun onDuration(duration: Int)
}
