package com.didi.sdk.foundation.core.audiorecorder.api

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppContextHolder
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.RecordServiceProvider

/**
 * 录音服务.
 */
class AudioRecordService private constructor() {
    companion object {
        private val INSTANCE = AudioRecordService()

        /** The command that hands the service its recording config. */
        const val COMMAND_UPDATE_CONFIG = 1

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    /**
     * The config the last command 1 handed over; null before.
     */
    @Volatile
    var recordConfig: RecordServiceProvider.AudioRecordConfig? = null
        private set

    /**
     * Nothing in the app starts a recording, so the service never records.
     */
    val isRecording: Boolean
        get() = false

    /**
     * True when the app may record (RECORD_AUDIO granted).
     */
    fun isMicEnabled(): Boolean = ContextCompat.checkSelfPermission(
        AppContextHolder.getInstance().appContext, Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED

    fun sendCommand(command: Int, config: RecordServiceProvider.AudioRecordConfig?, extra: Any?) {
        ApiLogger.getInstance().log("AudioRecordService", "command $command, config $config, extra $extra")
        if (command == COMMAND_UPDATE_CONFIG) {
            recordConfig = config
        }
    }
}
