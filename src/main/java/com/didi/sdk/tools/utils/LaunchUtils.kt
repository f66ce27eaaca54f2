package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts an activity of the app.
 */
object LaunchUtils {
    /**
     * Starts intent, or the app's launch intent when it is null.
     */
    @JvmStatic
    fun launch(context: Context, intent: Intent?) {
        val target = intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        if (context !is Activity) {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(target)
    }
}
