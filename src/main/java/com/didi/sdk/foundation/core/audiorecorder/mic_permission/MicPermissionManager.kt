package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder

/**
 * Hears what becomes of the microphone permission tips: each event goes to the recorder's log.
 */
class MicPermissionManager {

    fun onTipsDialogShown(@MicPermissionChecker.InternalMicPermisCheckScene scene: Int, shown: Boolean) {
        log("onTipsDialogShown ${MicPermissionChecker.sceneDesc(scene)} shown=$shown")
    }

    fun onTipsDialogBtnClicked(@MicPermissionChecker.InternalMicPermisCheckScene scene: Int, positive: Boolean) {
        log("onTipsDialogBtnClicked ${MicPermissionChecker.sceneDesc(scene)} positive=$positive")
    }

    fun onTripTipsDialogTimeout() {
        log("onTripTipsDialogTimeout")
    }

    private fun log(msg: String) = AudioRecordBizHolder.logger().log("MicPermissionManager -> $msg")
}
