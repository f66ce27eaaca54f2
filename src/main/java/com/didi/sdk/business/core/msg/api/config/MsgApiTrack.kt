/*
 * Forwards tracking events to an optional delegate set from outside; events are dropped while
 * trackDelegate is null.
 */
package com.didi.sdk.business.core.msg.api.config

object MsgApiTrack {

    var trackDelegate: Delegate? = null

    interface Delegate {
        fun track(name: String, params: MutableMap<String, Any?>?)
    }

    fun trackEvent(name: String, params: MutableMap<String, Any?>?) {
        trackDelegate?.track(name, params)
    }

}
