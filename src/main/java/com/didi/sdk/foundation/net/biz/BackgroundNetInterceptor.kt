package com.didi.sdk.foundation.net.biz

/**
 * Whether the app is in the foreground, as NetRequestManager.onForeground/onBackground set it.
 * Nothing in the first commit reads it (no request depends on it).
 */
object BackgroundNetInterceptor {

    @Volatile
    private var foreground: Boolean = true

    fun setForeground(foreground: Boolean) {
        this.foreground = foreground
    }
}
