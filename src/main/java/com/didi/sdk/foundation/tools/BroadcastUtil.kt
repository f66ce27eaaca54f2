package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Broadcasts from the application context.
 */
object BroadcastUtil {
    @JvmStatic
    fun sendBroadcast(intent: Intent) = AppTools.context.sendBroadcast(intent)

    /**
     * Broadcasts the action; [fill] may add extras first.
     */
    @JvmStatic
    @JvmOverloads
    fun sendBroadcast(action: String, fill: ((Intent) -> Unit)? = null) =
        sendBroadcast(Intent(action).also { fill?.invoke(it) })

    @JvmStatic
    @JvmOverloads
    fun sendLocalBroadcast(action: String, fill: ((Intent) -> Unit)? = null) =
        LocalBroadcastManager.getInstance(AppTools.context).sendBroadcast(Intent(action).also { fill?.invoke(it) })

    /**
     * Hands the action to this receiver alone.
     */
    @JvmStatic
    fun sendAction(receiver: BroadcastReceiver, action: String) = receiver.onReceive(AppTools.context, Intent(action))
}
