/*
 * Turns a push connection state into a foreground-service notification plus an online or offline
 * broadcast. Each show method first asks DiPushCenter whether it is actually connected, and
 * switches between the connected and connecting paths to match. It then fetches the notification
 * from the provider and starts the service in the foreground. It always sends the broadcast, even
 * if the notification is null or fails. All notifications share one id, so each new state replaces
 * the previous one, and cancelNotification removes it.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.Manifest
import android.app.Notification
import android.app.Service
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ReportSdk
import com.didi.sdk.business.api.ToggleCenter
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.foundation.tools.NotificationUtil

/**
 * Push connection state -> foreground notification
 * 长连接状态 -> 前台通知栏
 */
class PushConnStateNotification {
  /**
   * Resolved once, on first use. If the registry has no implementation, the default provider is
   * used.
   */
  private val _provider: PushNotificationProvider by lazy {
    spi.ServiceRegistry.getLoader(PushNotificationProvider::class.java).service
    ?: DefaultPushNotificationProvider()
  }

  fun showStateNotification(state: Int, pushConnService: Service) {
    // State 1 maps to connected and -1 to disconnected; 0 and any other value map to connecting.
    // Each target still re-checks the real connection state.
    when (state) {
      1 -> showConnected(pushConnService)
      -1 -> showDisconnected(pushConnService)
      0 -> {
        showConnecting(pushConnService)
      }
      else -> showConnecting(pushConnService)
    }
  }

  /**
   * Any Exception is caught and logged here, so the caller's own catch blocks do not see
   * startForeground failures.
   */
  private fun startForeground(service: Service, notification: Notification, source: String) {
    SpiDepsApi.logger.logInfo(TAG, source + ": startForeground")
    try {
      // From API 34, startForeground needs explicit service-type flags. They are built here from
      // the permissions the app currently holds.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // For FGS service's type (Android 14, API level 34, and then)
        var foregroundServiceType = 0

        // 1.Location
        val permission = android.Manifest.permission.ACCESS_FINE_LOCATION
        if (ContextCompat.checkSelfPermission(service.application, permission) == PackageManager.PERMISSION_GRANTED) {
          // For example, if fine location is granted but audio and camera are not, the type is
          // LOCATION or DATA_SYNC.
          foregroundServiceType = foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION or ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        } else {
          // DATA_SYNC is included whether or not the location permission is granted.
          foregroundServiceType = foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        }

        // 2.Microphone
        if (ContextCompat.checkSelfPermission(service.application,
            Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
          foregroundServiceType = foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
        }

        // 3.Camera
        if (ContextCompat.checkSelfPermission(service.application,
            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
          foregroundServiceType = foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
        }

        // The fixed notificationId makes each state change replace the existing notification
        // instead of adding a new one.
        service.startForeground(notificationId,
          notification,
          foregroundServiceType)
      } else {
        service.startForeground(notificationId, notification)
      }
    } catch (e: Exception) {
      ApiLogger.get().log(TAG, "$source: startForeground exception = $e")
    }
  }

  fun showConnected(service: Service) {
    // showConnected and showConnecting redirect to each other. This settles after one hop as long
    // as isConnected returns the same value on both checks.
    if (!DiPushCenter.isConnected()) {
      showConnecting(service)
      return
    }
    val notification = _provider.getConnectedNotification()

    if (notification != null) {
      try {
        startForeground(service, notification, "showConnectedNotification")
      } catch (e: Exception) {
        ReportSdk.get().error("PushConnStateNotification", e)
        SpiDepsApi.logger.logError(TAG,
          "Failed to showConnectedNotification." + e.localizedMessage)
      }
    }
    // Sent whether or not a notification was produced or started.
    sendOnlineBroadcast()
  }

  fun showConnecting(service: Service) {
    //if connected
    if (DiPushCenter.isConnected()) {
      showConnected(service)
      return
    }

    val notification = _provider.getConnectingNotification()
    if (notification != null) {
      try {
        startForeground(service, notification, "showConnectingNotification")
      } catch (e: Exception) {
        ReportSdk.get().error("PushConnStateNotification", e)
        SpiDepsApi.logger.logError(TAG,
          "Failed to showConnectingNotification." + e.localizedMessage)
      }
    }
    sendOfflineBroadcast()
  }

  fun showDisconnected(service: Service) {
    //if connected
    if (DiPushCenter.isConnected()) {
      showConnected(service)
      return
    }
    val notification = _provider.getOfflineNotification()
    if (notification != null) {
      try {
        startForeground(service, notification, "showDisconnectedNotification")
      } catch (e: Exception) {
        ReportSdk.get().error("PushConnStateNotification", e)
        SpiDepsApi.logger.logError(TAG,
          "Failed to showDisconnectedNotification." + e.localizedMessage)
      }
    }
    sendOfflineBroadcast()
  }

  fun sendOnlineBroadcast() {
    BroadcastUtil.sendBroadcast("action_link_state_online")
  }

  fun sendOfflineBroadcast() {
    BroadcastUtil.sendBroadcast("action_link_state_offline")
  }

  companion object {
    private const val TAG = "PushNotification -> "

    /**
     * Derived from the class object's hashCode, so the value is fixed for the life of the process.
     * startForeground and cancelNotification must use the same id.
     */
    @JvmStatic
    val notificationId = PushConnStateNotification::class.java.hashCode()

    @JvmStatic
    fun cancelNotification() {
      NotificationUtil.cancel(notificationId)
    }
  }

  private fun isProcessPerfEnabled(): Boolean {
    // Falls back to false when the toggle is absent.
    return ToggleCenter.get().getToggle("hhdriver_push_notification_process_perf", false).isAllowed
  }
}
