/*
 * Asks for the notification permission on Android 13 and later, but only when the app state is
 * available and notifications are still off. A stored timestamp holds the time of the last denial.
 * While that denial is under 30 days old, further calls return without asking. Only a denial
 * writes the timestamp; a grant leaves it unchanged.
 */
package com.peltelin.driver.util

import android.os.Build
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppStateProvider
import com.didi.sdk.business.api.PermissionHelper
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.api.PluginRegistry
import com.didi.sdk.foundation.tools.NotificationTools

/**
 * 主进程权限管理
 */
object MainPermissionManager {

    const val TAG = "MainPermissionManager -> "
    private const val KEY_TIME_NOTIFICATION = "notification_local_time"

    // 一个月更新一次
    private const val EXPIRED_DURATION_NOTIFICATION = 30L * 24 * 60 * 60 * 1000

    private val permissionStorage =
             PluginRegistry.getInstance().getStorage("permission_storage_control")


    private fun getNotificationTime() =
        permissionStorage.getLong(KEY_TIME_NOTIFICATION, 0)

    private fun updateNotificationTime(time: Long) {
        permissionStorage.putLong(KEY_TIME_NOTIFICATION, time)
    }

    @JvmStatic
    fun requestNotificationPermission() {
        // TIRAMISU (API 33) is the first level where notification posting needs a runtime
        // permission, so older systems never ask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)  return

        if (!AppStateProvider.getInstance().isAvailable()) return

        if (NotificationTools.isNotificationEnabled()) return

        val time = System.currentTimeMillis()
        val lastTime = getNotificationTime()
        // Zero is the default for a missing key and means no denial was ever recorded. Example:
        // denied at time T, a call at T+10 days returns here, and a call at T+31 days asks again.
        if (lastTime > 0 && time - lastTime < EXPIRED_DURATION_NOTIFICATION) {
            return
        }
        val perms = PermissionHelper.getInstance().permissionGroups().notificationPermission()
        PermissionHelper.getInstance().requestPermissions(
            perms,
            object : PermissionService.ResultListener {
                override fun onDenied(permission: PermissionService.Permission?) {
                    // Recording the time here starts the 30-day quiet period; a grant needs no
                    // record because the enabled check above stops later calls.
                    updateNotificationTime(System.currentTimeMillis())
                    ApiLogger.getInstance().info(TAG, "notification permission：onPermissionDenied")
                }

                override fun onGranted(permission: PermissionService.Permission?) {
                    ApiLogger.getInstance().info(TAG, "notification permission：onPermissionGranted")
                }
            }
        )
    }

}
