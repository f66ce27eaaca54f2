package com.didi.sdk.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.didi.sdk.foundation.tools.AppTools
import com.didi.sdk.tools.utils.AppUtils
import com.didi.sdk.tools.utils.ChannelUtils

/**
 * System facts; the context is the application's (AppTools).
 */
object SystemUtil {
    @JvmStatic
    fun init(context: Context) {
        // nothing to keep: the application context is always at hand
    }

    @JvmStatic
    fun getVersionName(context: Context): String = AppUtils.VersionHelper.getVersionName(context)

    @JvmStatic
    fun getModel(): String = Build.MODEL

    @JvmStatic
    fun getChannelId(): String? = ChannelUtils.getChannel(AppTools.context)

    /**
     * The device IMEI is not read: always empty.
     */
    @JvmStatic
    fun getIMEI(): String = ""

    @JvmStatic
    fun checkPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
