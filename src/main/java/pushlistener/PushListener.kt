package pushlistener

/**
 * Receives the text of common push messages whose type is [type] (static ones through
 * META-INF/services).
 */
interface PushListener {
    fun type(): Int
    fun onMessage(msg: String?)
}
