package com.didi.sdk.business.view.toast

import com.didi.sdk.business.api.AppContextHolder
import com.didi.sdk.util.ToastHelper

/**
 * Toasts a string resource with the app's context.
 */
object ToastUtil {
    @JvmStatic
    fun showToast(resId: Int) {
        ToastHelper.showToast(AppContextHolder.getInstance().appContext, resId)
    }
}
