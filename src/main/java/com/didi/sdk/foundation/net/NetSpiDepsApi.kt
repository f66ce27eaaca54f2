/*
 * Static facade that the networking code uses to reach host-app services without depending on the
 * host directly. Context, tips, the debug flag, IDC and domains are read from the init callback
 * held by the NetRequestManager singleton at each call, so they yield null, or false, until that
 * callback is set. Logging and storage go through singletons resolved lazily once, while the base
 * URL comes from HostProvider on every call.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.business.api.PluginRegistry

class NetSpiDepsApi {

    companion object {

        @JvmStatic
        fun getAppContext(): Context? {
            return NetRequestManager.getInstance().initCallBack?.appContext
        }

        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            logger.d(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, throwable: Throwable? = null) {
            logger.e(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun logWarn(msg: String?, throwable: Throwable? = null) {
            logger.w(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun logInfo(msg: String?, throwable: Throwable? = null) {
            logger.i(msg, throwable)
        }

        @JvmStatic
        fun showTips(tipsMsg: String?) {
            // With no init callback registered, the tip is dropped without any message.
            NetRequestManager.getInstance().initCallBack?.showTipsToast(tipsMsg)
        }

        @JvmStatic
        fun isDebuggable(): Boolean {
            // Falls back to false before initialization, so debug-only behavior stays off.
            return NetRequestManager.getInstance().initCallBack?.isDebuggable ?: false
        }

        @JvmStatic
        fun getCurrentIdc(): String? {
            return NetRequestManager.getInstance().initCallBack?.idc
        }

        @JvmStatic
        fun getDomains(): List<String>? {
            return NetRequestManager.getInstance().initCallBack?.domains
        }

        @JvmStatic
        fun getStorage(name: String) = quavaRa.getSharedPreferences(name)

        /**
         * The host setting's base_url (HostProvider), read at each call.
         */
        @JvmStatic
        fun getDefaultBaseUrl(): String = HostProvider.getInstance().getBaseUrl()

        /**
         * Resolved on first use and cached afterwards, so later replacement of the ApiLogger
         * instance is not seen here.
         */
        private val logger by lazy { ApiLogger.getInstance() }
        private val quavaRa by lazy { PluginRegistry.getInstance() }
    }
}
