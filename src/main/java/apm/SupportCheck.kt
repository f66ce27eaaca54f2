package apm

import android.content.Context
import android.os.Build

object SupportCheck {
    /**
     * True on API levels minSdk..maxSdk of a device whose main ABI is abi.
     */
    @JvmStatic
    fun isSupported(minSdk: Int, maxSdk: Int, abi: String, context: Context): Boolean =
        Build.VERSION.SDK_INT in minSdk..maxSdk && Build.SUPPORTED_ABIS.firstOrNull() == abi
}
