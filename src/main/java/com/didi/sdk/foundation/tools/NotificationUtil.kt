/*
 * Builds notifications on a single app channel, titled with the app's label, and offers helpers to
 * cancel them, check whether posting is allowed and open the system notification settings. Every
 * method works with the application context from AppTools. createNotification makes sure the
 * channel exists before building, so callers need no setup step. The channel is only created on
 * Android O and later, where channels exist.
 */
package com.didi.sdk.foundation.tools

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.didi.sdk.foundation.push.R

/**
 * 通知栏工具：在 App 的通知渠道上创建通知（标题为 App 名）。
 */
object NotificationUtil {

    /**
     * The same id is used to create the channel and to build each notification, so the two always
     * match.
     */
    const val CHANNEL_ID = "driver_app"

    @JvmStatic
    fun createNotification(content: String, autoCancel: Boolean): Notification {
        val context = AppTools.context
        // The channel has to exist first, because on Android O and later a notification posted to
        // a missing channel is not shown.
        ensureChannel(context)
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.push_notification_icon)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(content)
            .setAutoCancel(autoCancel)
            .build()
    }

    @JvmStatic
    fun createNotificationRes(@StringRes content: Int, autoCancel: Boolean): Notification =
        createNotification(AppTools.context.getString(content), autoCancel)

    @JvmStatic
    fun cancel(id: Int) = NotificationManagerCompat.from(AppTools.context).cancel(id)

    /** Whether the user lets the app post notifications. */
    @JvmStatic
    fun isNotificationEnabled(): Boolean = NotificationTools.isNotificationEnabled()

    /** Opens the app's notification settings; onFail runs when no settings page opens. */
    @JvmStatic
    fun openNotificationSetting(onFail: (() -> Unit)?) {
        val context = AppTools.context
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: RuntimeException) {
            // A RuntimeException, such as ActivityNotFoundException when no activity handles the
            // intent, is caught and reported through onFail.
            onFail?.invoke()
        }
    }

    private fun ensureChannel(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java)
        // The channel is created only once. Later calls find it and leave its settings, which the
        // user may have changed, untouched.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                context.getString(R.string.push_notification_channel_name), NotificationManager.IMPORTANCE_LOW))
        }
    }
}
