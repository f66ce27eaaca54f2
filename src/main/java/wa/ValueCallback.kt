package wa

/**
 * A callback interface that receives a value.
 * @param T The type of the value.
 */
interface ValueCallback<T> : BaseCallback {
    /**
     * Receives the value.
     * @param value The received value.
     */
    fun onReceiveValue(value: T)
}
