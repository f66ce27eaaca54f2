/*
 * Supplies the foreground notification for each connection state; each method may return null.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification

/**
 * 长连接各状态的前台通知；可由 spi.ServiceRegistry 注册，否则用 [DefaultPushNotificationProvider]。
 */
interface PushNotificationProvider {
    fun getConnectedNotification(): Notification?
    fun getOfflineNotification(): Notification?
    fun getConnectingNotification(): Notification?
}
