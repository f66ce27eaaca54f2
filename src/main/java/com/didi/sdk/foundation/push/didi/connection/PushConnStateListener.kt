/*
 * Turns the push engine's connection result codes into connection actions. A zero code marks the
 * link connected and forces a reconnect through DiPushCenter, and the token-expiry pair logs the
 * user out. The -21/130 pair asks PushFlavorConfig whether to resume or log out, and six other
 * code pairs pause the connection.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.content.Context
import androidx.core.os.bundleOf
import com.didi.sdk.foundation.net.R
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.tpush.IConnectionRspListener

class PushConnStateListener(val context: Context) : IConnectionRspListener {

    /**
     * Volatile so a write made on the callback's thread is visible to other threads.
     */
    @Volatile
    private var isConnected = false

    override fun onResponse(ret: Int) {
        SpiDepsApi.logDebug(TAG, " KickOff-PushEngine ret:$ret")
        SpiDepsApi.logTrace(TAG, " KickOff-PushEngine ret:$ret")
        // A code matched by no branch, such as 1, changes neither the flag nor the connection.
        if (ret == 0) {
            isConnected = true
            DiPushCenter.forceReconnect()
        } else if (ret == -17 || ret == 110) { // token过期
            logout(context) // 退出登录
        } else if (ret == -21 || ret == 130) {
            // 回调成功则恢复连接，失败则退出登录
            PushFlavorConfig.addPushOnKickOffError(object : Callback {
                // Resumes with connectPush, not the forceReconnect used for a zero code.
                override fun onSuccess() {
                    DiPushCenter.connectPush()
                }

                // errorCode is not inspected, so every error ends in the same logout.
                override fun onError(errorCode: Int) {
                    logout(context) // 退出登录
                }
            })
        } else if (ret == -10 || ret == 140) {
            // Each remaining pair pauses the connection rather than stopping it, unlike logout.
            isConnected = false
            DiPushCenter.pauseConnection()
        } else if (ret == -11 || ret == 150) {
            isConnected = false
            DiPushCenter.pauseConnection()
        } else if (ret == -18 || ret == 160) {
            isConnected = false
            DiPushCenter.pauseConnection()
        } else if (ret == -19 || ret == 170) {
            isConnected = false
            DiPushCenter.pauseConnection()
        } else if (ret == -20 || ret == 100) {
            isConnected = false
            DiPushCenter.pauseConnection()
        } else if (ret == -9 || ret == 120) {
            isConnected = false
            DiPushCenter.pauseConnection()
        }
    }

    private fun logout(context: Context) {
        val isForeGround = SpiDepsApi.isAppForeground()
        val isMainProcess = SpiDepsApi.isMainProcess()
        SpiDepsApi.logInfo(TAG, "logout. KickOff-pusher token expired, current Application is running foreground ? $isForeGround, " +
                "current process is main process ? $isMainProcess")
        isConnected = false
        // The connection is stopped before the broadcast goes out, so it is already down when
        // receivers handle the logout; the bundle carries the expired-ticket text and logout_scene
        // 3.
        DiPushCenter.stopConnection()
        val loginOut = bundleOf(
            "login_out_text" to context.resources.getString(R.string.driver_sdk_ticket_expired),
            "logout_scene" to 3
        )
        SpiDepsApi.sendLogoutBroadcast(loginOut)
    }

    /**
     * Implemented inline in onResponse, where onSuccess reconnects and onError logs out.
     */
    interface Callback {
        fun onSuccess()
        fun onError(errorCode: Int)
    }

    companion object {
        const val TAG = "PushConnStateListener -> "
    }
}
