package kp

/**
 * Hears each speech task by its id.
 */
interface TaskLifecycleCallback {
    fun onSpeechStart(id: Int)

    fun onSpeechProgressChanged(id: Int, data: ByteArray, len: Int)

    fun onSpeechFinish(id: Int)

    fun onCancel(id: Int)

    fun onError(id: Int)
}
