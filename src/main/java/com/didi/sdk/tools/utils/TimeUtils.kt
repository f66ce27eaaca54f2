package com.didi.sdk.tools.utils

object TimeUtils {
    /**
     * The current time in milliseconds, as text.
     */
    @JvmStatic
    fun getCurrentTime(): String = System.currentTimeMillis().toString()
}
