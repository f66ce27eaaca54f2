package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.ApiLogger

/**
 * The trip recording's log, under the tag "AudioRecorder".
 */
object AudioRecorderInitHelper {
    private const val TAG = "AudioRecorder"

    fun log(msg: String) = ApiLogger.getInstance().log(TAG, msg)

    fun info(msg: String) = ApiLogger.getInstance().info(TAG, msg)
}
