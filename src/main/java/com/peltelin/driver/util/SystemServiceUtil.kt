package com.peltelin.driver.util

import android.content.Context

object SystemServiceUtil {
    /**
     * The system service of this name.
     */
    @JvmStatic
    fun getSystemService(context: Context, name: String): Any? = context.getSystemService(name)
}
