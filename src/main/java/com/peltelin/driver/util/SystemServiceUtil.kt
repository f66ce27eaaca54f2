package com.peltelin.driver.util

import android.content.Context

object SystemServiceUtil {
    /**
     * The system service of this name, by HookUtil's rule.
     */
    @JvmStatic
    fun getSystemService(context: Context, name: String): Any? = HookUtil.getSystemService(context, name)
}
