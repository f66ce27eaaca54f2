/*
 * Runs the TPush long connection inside a foreground service and reflects each change in a
 * notification and in DiPushCenter. Callers use the companion: start launches or re-triggers the
 * service with an offline flag; pause, stop and forceReconnect act on TPushManager, then refresh
 * the running instance if one exists; close stops the service. The running field is set in
 * onCreate and cleared in onDestroy, so refreshes are skipped while no service exists.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.foundation.tools.AppTools
import com.didi.sdk.tpush.contrl.TPushManager

/**
 * 长连接前台服务：驱动 TPush 长连接；每次变化后刷新前台通知（1 已连接，-1 离线，0 连接中）并通知上下线监听。
 */
class PushConnService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        running = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        TPushManager.getInstance().start()
        // A null intent, as on a sticky restart, counts as online.
        onChanged(intent?.getBooleanExtra(EXTRA_OFFLINE, false) ?: false)
        // START_STICKY asks the system to recreate the service after it is killed, calling this
        // again with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        running = null
        TPushManager.getInstance().stop()
        super.onDestroy()
    }

    private fun onChanged(isOffline: Boolean) {
        // Being connected wins over the flag: isOffline true while connected still gives 1.
        val state = when {
            TPushManager.getInstance().isConnected -> 1
            isOffline -> -1
            else -> 0
        }
        PushConnStateNotification().showStateNotification(state, this)
        DiPushCenter.notifyConnectionChanged(isOffline)
    }

    companion object {
        private const val EXTRA_OFFLINE = "is_offline"

        /**
         * Volatile so the writes in onCreate and onDestroy are seen by companion calls on any
         * thread.
         */
        @Volatile
        private var running: PushConnService? = null

        fun start(isOffline: Boolean) {
            val context = AppTools.context
            // ContextCompat uses startForegroundService from Android O on and startService before.
            ContextCompat.startForegroundService(context,
                Intent(context, PushConnService::class.java).putExtra(EXTRA_OFFLINE, isOffline))
        }

        fun pause() {
            TPushManager.getInstance().pause()
            running?.onChanged(true)
        }

        fun stop() {
            TPushManager.getInstance().stop()
            running?.onChanged(true)
        }

        fun close() {
            val context = AppTools.context
            context.stopService(Intent(context, PushConnService::class.java))
        }

        fun forceReconnect() {
            TPushManager.getInstance().reconnect()
            running?.onChanged(false)
        }
    }
}
