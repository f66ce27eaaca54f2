package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context
import com.didi.sdk.business.api.AppContextHolder

/**
 * The application context for the location SDK.
 */
object DAppContextCache {
    val appContext: Context
        get() = AppContextHolder.getInstance().appContext
}
