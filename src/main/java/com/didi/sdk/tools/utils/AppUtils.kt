package com.didi.sdk.tools.utils

import android.content.Context
import android.content.pm.PackageManager

object AppUtils {
    object VersionHelper {
        /**
         * The installed version name, empty when the package is not found.
         */
        @JvmStatic
        fun getVersionName(context: Context): String = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
