package com.didi.sdk.tools.utils

import java.io.Closeable

fun Closeable?.closeQuietly() : Closeable? {
    if (this == null) {
        return null
    }
    // Any Throwable from close is swallowed, and the receiver is returned either way.
    return try {
        close()
        this
    } catch (e: Throwable) {
        this
    }
}
