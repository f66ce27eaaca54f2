package com.didi.sdk.util

import com.didi.sdk.tools.utils.Schedulers

/**
 * Runs work on the main thread.
 */
object UiThreadHandler {
    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean = Schedulers.postDelayed(runnable, delayMillis)
}
