package com.didi.sdk.foundation.net.biz

/**
 * Whether the app is in the foreground, as NetRequestManager.onForeground/onBackground set it.
 */
object BackgroundNetInterceptor {

    @Volatile
    var foreground: Boolean = true
}
