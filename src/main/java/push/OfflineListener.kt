/*
 * Callback notified with a boolean whenever the offline state changes.
 */
package push

interface OfflineListener {
    fun onOfflineChanged(isOffline: Boolean)
}
