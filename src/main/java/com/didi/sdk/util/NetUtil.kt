/*
 * Reports whether the active network is connected, using ConnectivityManager.
 */
package com.didi.sdk.util

import android.content.Context
import android.net.ConnectivityManager

object NetUtil {
    /**
     * True when the active network is connected.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // The as? cast yields null when the service is missing, and the check then gives false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
