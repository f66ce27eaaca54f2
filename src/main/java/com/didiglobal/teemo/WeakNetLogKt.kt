/*
 * Sends teemolog messages under the fixed tag WeakNet and exposes SystemClock uptime, which stops
 * counting during deep sleep.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import teemolog.Log

private const val tag = "WeakNet"

internal fun logError(content: String?, throwable: Throwable? = null) {
    Log.e(tag, content, throwable)
}

internal fun logDebug(content: String?) {
    Log.d(tag, content)
}

internal fun uptimeMillis(): Long {
    return SystemClock.uptimeMillis()
}
