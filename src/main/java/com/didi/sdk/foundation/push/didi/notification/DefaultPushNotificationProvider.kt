/*
 * Supplies the notification shown for each push connection state. Each getter reads the
 * server-sent text for that state from the current push session. If that text is not empty, it
 * builds a notification from it. Otherwise it falls back to a bundled string resource, so a
 * notification can still be built when no session or text exists.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import com.didi.sdk.foundation.push.R
import com.didi.sdk.foundation.tools.NotificationUtil
import com.didi.sdk.tools.utils.TextUtil
import qg.PushManager
import qg.Session

/**
 * 长连状态通知提供
 */
open class DefaultPushNotificationProvider : PushNotificationProvider {

  /**
   * This getter is evaluated on every access, so each call sees the session as it is now. A
   * missing session or missing notify info yields null.
   */
  private val notifyContent: Session.NotifyContent?
    get() {
      return PushManager.getInstance().session?.notifyInfo?.notifyContent
    }

  override fun getConnectedNotification(): Notification? {
    val content = notifyContent
    if (!TextUtil.isEmpty(content?.connected)) {
      // Reached only after the emptiness check above has passed.
      return NotificationUtil.createNotification(content?.connected!!, false)
    }
    return NotificationUtil.createNotificationRes(R.string.push_notification_connected_content,
      false)
  }

  override fun getOfflineNotification(): Notification? {
    val content = notifyContent
    if (!TextUtil.isEmpty(content?.offline)) {
      return NotificationUtil.createNotification(content?.offline!!, false)
    }
    return NotificationUtil.createNotificationRes(R.string.push_notification_offline_content,
      false)
  }

  override fun getConnectingNotification(): Notification? {
    val content = notifyContent
    if (!TextUtil.isEmpty(content?.connecting)) {
      return NotificationUtil.createNotification(content?.connecting!!, false)
    }
    return NotificationUtil.createNotificationRes(R.string.push_notification_connecting_content,
      false)
  }
}
