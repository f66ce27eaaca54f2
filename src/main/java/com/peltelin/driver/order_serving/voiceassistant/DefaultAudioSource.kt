/*
 * getVoiceDataSource checks the permission, sizes the buffer to the platform minimum, creates one
 * AudioRecord and wraps it. The caller is expected to call start, then read repeatedly, then stop.
 * stop also releases the recorder, so a source cannot be started again after stop.
 */
package com.peltelin.driver.order_serving.voiceassistant

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppContextHolder
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource

/**
 * The microphone as the voice assistant's data source: 16 kHz mono 16-bit PCM from an AudioRecord.
 */
object DefaultAudioSource {
    private const val SAMPLE_RATE = 16000

    /**
     * Null without the RECORD_AUDIO permission.
     */
    @SuppressLint("MissingPermission")
    fun getVoiceDataSource(): IVoiceDataSource? {
        val context = AppContextHolder.getInstance().appContext
        // This runtime check is what backs the MissingPermission suppression above.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        // This is the smallest buffer the platform accepts for 16 kHz mono 16-bit input.
        val size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, size)
        return object : IVoiceDataSource {
            override fun start() = record.startRecording()

            // Reads up to buffer.size bytes from offset 0 and returns the count, or a negative
            // AudioRecord error code.
            override fun read(buffer: ByteArray) = record.read(buffer, 0, buffer.size)

            override fun stop() {
                record.stop()
                // After release the AudioRecord cannot be used, so every call to
                // getVoiceDataSource creates a fresh recorder.
                record.release()
            }
        }
    }
}
