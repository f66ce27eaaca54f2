// Stand-in for the native-library loader SDK's (Ultron) listener types.
package com.didi.tools.ultron.loader

interface ToggleListener {
    fun isToggleOn(key: String): Boolean
}

interface TrackListener {
    fun trackEvent(key: String, info: Map<String, Any?>)
}

interface UltronLoadListener {
    fun onInitFinished()
}
