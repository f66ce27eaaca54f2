package com.didi.sdk.foundation.tools

import androidx.core.app.NotificationManagerCompat

object NotificationTools {
    /**
     * True when the user lets the app post notifications.
     */
    @JvmStatic
    fun isNotificationEnabled(): Boolean = NotificationManagerCompat.from(AppTools.context).areNotificationsEnabled()
}
