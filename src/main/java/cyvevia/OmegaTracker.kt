/*
 * Passes an event id and attribute map straight to Omega tracking.
 */
package cyvevia

import com.didichuxing.omega.sdk.Omega

object OmegaTracker {
    fun trackEvent(eventId: String?, mapTracks: Map<String, Any>) {
        Omega.trackEvent(eventId, mapTracks)
    }
}
