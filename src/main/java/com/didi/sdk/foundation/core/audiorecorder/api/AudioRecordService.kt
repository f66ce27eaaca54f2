package com.didi.sdk.foundation.core.audiorecorder.api

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppContextHolder

/**
 * 录音服务.
 */
class AudioRecordService private constructor() {
    companion object {
        private val INSTANCE = AudioRecordService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }

    /**
     * True when the app may record (RECORD_AUDIO granted).
     */
    fun isMicEnabled(): Boolean = ContextCompat.checkSelfPermission(
        AppContextHolder.getInstance().appContext, Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED
}
