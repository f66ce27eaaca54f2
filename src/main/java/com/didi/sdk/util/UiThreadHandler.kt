package com.didi.sdk.util

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread.
 */
object UiThreadHandler {
    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean =
        Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis)
}
