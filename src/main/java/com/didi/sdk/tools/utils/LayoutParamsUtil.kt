package com.didi.sdk.tools.utils

import android.view.View
import android.view.ViewGroup

object LayoutParamsUtil {
    /**
     * Sets the view's start margin, when it has margin layout params.
     */
    @JvmStatic
    fun setMarginStart(view: View, margin: Int) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = margin
            view.layoutParams = it
        }
    }
}
