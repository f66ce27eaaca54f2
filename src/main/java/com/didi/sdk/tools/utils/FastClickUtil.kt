/*
 * Treats a call as a fast click when it comes less than 500 ms after the previous one; all callers
 * share one timestamp.
 */
package com.didi.sdk.tools.utils

import android.os.SystemClock

object FastClickUtil {
    private const val MIN_INTERVAL_MILLIS = 500L
    /**
     * Starting at minus the interval keeps the very first call from counting as fast.
     */
    private var lastClick = -MIN_INTERVAL_MILLIS

    /**
     * True when the previous click was less than 500 ms ago.
     */
    @JvmStatic
    @Synchronized
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = now - lastClick < MIN_INTERVAL_MILLIS
        lastClick = now
        return fast
    }
}

object ClickUtils {
    @JvmStatic
    val isFastClick: Boolean
        get() = FastClickUtil.isFastClick()
}
