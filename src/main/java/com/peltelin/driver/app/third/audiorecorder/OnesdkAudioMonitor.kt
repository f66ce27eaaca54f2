package com.peltelin.driver.app.third.audiorecorder

import android.content.Context
import android.media.AudioManager
import android.media.AudioRecordingConfiguration
import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.AppContextHolder

/**
 * Watches the device's recordings (those of other audio users, such as the onesdk's).
 */
object OnesdkAudioMonitor {

    private fun audioManager() =
        AppContextHolder.getInstance().appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun isRecording(): Boolean = audioManager().activeRecordingConfigurations.isNotEmpty()

    /**
     * Runs the block on the main thread once no recording is left (at once when none is active).
     */
    fun runAfterFinish(block: () -> Unit) {
        if (!isRecording()) {
            block()
            return
        }
        val manager = audioManager()
        manager.registerAudioRecordingCallback(object : AudioManager.AudioRecordingCallback() {
            override fun onRecordingConfigChanged(configs: MutableList<AudioRecordingConfiguration>) {
                if (configs.isEmpty()) {
                    manager.unregisterAudioRecordingCallback(this)
                    block()
                }
            }
        }, Handler(Looper.getMainLooper()))
    }
}
