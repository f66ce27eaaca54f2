/*
 * Decides whether a recording start must wait for other audio. When a toggle allows the check, the
 * local service is idle and OnesdkAudioMonitor reports recording, the start is queued until that
 * audio finishes, with one report sent when it is deferred and another when it begins.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.ReportSdk
import com.didi.sdk.business.api.ToggleCenter
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.peltelin.driver.app.third.audiorecorder.OnesdkAudioMonitor
import java.util.HashMap

/**
 * serving 等待onesdk音频使用完恢复录制
 */
object AudioRecordDelayHelper {

    private fun isCheckLogicEnabled(): Boolean {
        return ToggleCenter.getInstance().getToggle("hhdriver_voice_collect_check_logic_control", false).isAllow
    }


    /**
     * Returns true only when the start was deferred; false means nothing was scheduled, including
     * when the toggle is off.
     */
    fun tryDelayStartRecord(type: String): Boolean {
        if (!isCheckLogicEnabled()) return false
        val delay = !AudioRecordService.getInstance().isRecording
                && OnesdkAudioMonitor.isRecording()
        if (delay) {
            AudioRecorderInitHelper.info("AudioRecordServingCacheManager -> serving not recording" +
                    " && onesdk audio is recording, startRecord delay： $type，wait onesdk audio finish, then start record")
            reportCollectStatus(0)
            OnesdkAudioMonitor.runAfterFinish {
                AudioRecorderInitHelper.info("AudioRecordServingCacheManager -> onesdk audio finished, ready start record")
                reportCollectStatus(1)
                AudioRecordServingCacheManager.startRecord(type)
            }
            return true
        }
        return false
    }

    /**
     * voice_collect_status is read when the report is sent, so in the finish callback it shows
     * whether the monitor still reports recording.
     */
    private fun reportCollectStatus(isFinished: Int) {
        ReportSdk.getInstance().report("tech_voice_collect_check", HashMap<String, Any>().apply {
            put("voice_collect_finished", isFinished)
            put("voice_collect_status", if (OnesdkAudioMonitor.isRecording()) 1 else 0)
        })
    }
}
