package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionManager
import logging.Logger

/**
 * The recorder's shared parts: its logger and the microphone permission manager.
 */
object AudioRecordBizHolder {
    private val logger = Logger("AudioRecorder")
    private val micPermissionManager = MicPermissionManager()

    fun logger(): Logger = logger

    fun micPermissionManager(): MicPermissionManager = micPermissionManager
}
