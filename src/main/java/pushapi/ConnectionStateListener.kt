package pushapi

/**
 * Hears each change of the push connection (上下线): [isOffline] is true when it went offline.
 */
interface ConnectionStateListener {
    fun onConnectionChanged(isOffline: Boolean)
}
