/*
 * Builds a header line with the package name, version name, device model and SDK level, followed
 * by a newline and the full stack trace of e.
 */
package com.peltelin.driver.util

import android.content.Context
import android.os.Build
import android.util.Log
import com.didi.sdk.tools.utils.AppUtils

/**
 * The message logged for an uncaught exception.
 */
object CrashMessageHelper {
    @JvmStatic
    fun createCrashMessage(context: Context, e: Throwable): String =
        "crash in ${context.packageName} ${AppUtils.VersionHelper.getVersionName(context)}" +
            " on ${Build.MODEL} (SDK ${Build.VERSION.SDK_INT})\n" + Log.getStackTraceString(e)
}
