/*
 * Brings the app's task back to the foreground. Both bringActivityToFront overloads get the
 * foreground activity from Tools and return early if there is none. Otherwise they ask
 * ActivityManager to move that activity's task to the front and catch any exception. They differ
 * only in which context supplies the system service and which logger reports failures.
 * bringToFrontIfNotVisible checks app visibility first and then uses the overload that takes a
 * context.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.tools.utils.AppStateUtils
import com.peltelin.driver.util.SystemServiceUtil

/**
 * 将界面带到最充，应用用不可见时弹起来
 */
class AppUtil {

    companion object {

        @JvmStatic
        fun bringActivityToFront() {
            val activity = Tools.getForegroundActivity()
            if (activity == null) {
                Tools.logDebug("bringActivityToFront fail")
                return
            }

            try {
                val activityManager = SystemServiceUtil.getSystemService(Tools.getAppContext(),
                        Context.ACTIVITY_SERVICE) as ActivityManager
                // MOVE_TASK_WITH_HOME puts the home screen behind the moved task, so leaving the
                // task returns the user to home.
                activityManager.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (ex: Exception) {
                Tools.logDebug("AppUtil failed to bringActivityToFront. ", ex)
            }
        }

        @JvmStatic
        fun bringActivityToFront(context: Context) {
            val activity = Tools.getForegroundActivity()
            if (activity == null) {
                ApiLogger.getInstance().info("bringActivityToFront fail")
                return
            }
            try {
                val activityManager = SystemServiceUtil.getSystemService(context.applicationContext,
                        Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (ex: Exception) {
                ApiLogger.getInstance().error("AppUtil", "failed to bringActivityToFront. ", ex)
            }
        }

        @JvmStatic
        fun bringToFrontIfNotVisible() {
            val context = Tools.getAppContext()
            // Skipping the move when the app is already visible avoids reordering tasks for no
            // reason.
            if (!AppStateUtils.Visibility.isAppVisible(context)) {
                bringActivityToFront(context)
            }
        }
    }
}
