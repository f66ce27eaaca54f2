package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * Where the voice assistant's audio comes from (PCM bytes).
 */
interface IVoiceDataSource {
    fun start()

    /** The bytes read into the buffer, or a negative error code. */
    fun read(buffer: ByteArray): Int

    fun stop()
}
