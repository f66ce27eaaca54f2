package com.didi.sdk.tools.utils

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtils {
    /**
     * The channel named by the manifest's meta-data "CHANNEL", null without one.
     */
    @JvmStatic
    fun getChannel(context: Context): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL")
}
