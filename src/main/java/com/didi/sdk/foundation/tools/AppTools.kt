/*
 * Gives callers the application context held by AppContextHolder, fetched again on each access.
 */
package com.didi.sdk.foundation.tools

import android.content.Context
import com.didi.sdk.business.api.AppContextHolder

object AppTools {
    /**
     * The application context.
     */
    @JvmStatic
    val context: Context
        get() = AppContextHolder.getInstance().appContext
}
