/*
 * Forwards the lookup unchanged to SystemServiceUtil; the result, possibly null, comes back as is.
 */
package com.peltelin.driver.util

import android.content.Context

/**
 * The system services, through [SystemServiceUtil].
 */
object SystemServiceHelper {
    @JvmStatic
    fun getSystemService(context: Context, name: String): Any? = SystemServiceUtil.getSystemService(context, name)
}
