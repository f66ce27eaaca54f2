package com.didi.sdk.util

import android.content.Context
import com.didi.sdk.business.api.ToastHelper2

/**
 * Toasts a string resource through [ToastHelper2].
 */
object ToastHelper {
    @JvmStatic
    fun showToast(context: Context, resId: Int) {
        ToastHelper2.getInstance().showToast(context.getString(resId))
    }
}
