/*
 * Checks that MsgApiTrack forwards events to its delegate only once a delegate has been set, and
 * drops events while the delegate is null.
 */
package com.didi.sdk.business.core.msg.api.config

import org.junit.Assert.assertEquals
import org.junit.Test

class MsgApiTrackTest {

    @Test
    fun eventsGoToTheDelegateOnceSet() {
        val tracked = mutableListOf<String>()
        MsgApiTrack.trackDelegate = null
        // Sent while no delegate is set; the later assertion shows it is never recorded.
        MsgApiTrack.trackEvent("lost", null)
        MsgApiTrack.trackDelegate = object : MsgApiTrack.Delegate {
            override fun track(name: String, params: MutableMap<String, Any?>?) {
                // Records the name followed by the map's toString, so "e" with {k=1} becomes
                // "e{k=1}".
                tracked += name + params
            }
        }
        MsgApiTrack.trackEvent("e", mutableMapOf("k" to 1))
        assertEquals(listOf("e{k=1}"), tracked)
    }
}
