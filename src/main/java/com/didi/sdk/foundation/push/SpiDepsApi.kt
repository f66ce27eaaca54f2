/*
 * Gathers the app services the push module relies on into one object, each member a thin delegate:
 * login state and listeners through LoginApi, app id and debug flag through AppInfo, city through
 * LocationProvider, hosts through HostProvider, foreground and process checks, a local logout
 * broadcast, and logging through ApiLogger. It keeps no state of its own.
 */
package com.didi.sdk.foundation.push

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.LoginApi
import com.didi.sdk.foundation.tools.AppTools
import com.didi.sdk.tools.utils.AppStateUtils
import java.util.Locale

/**
 * 推送模块依赖的 App 能力：登录、城市、域名、日志、广播。
 */
object SpiDepsApi {

    /** The local broadcast [sendLogoutBroadcast] sends; its extras are the given bundle. */
    const val ACTION_LOGOUT = "com.didi.sdk.foundation.push.action.LOGOUT"

    /** The log methods below, under the name the notification code uses. */
    val logger: SpiDepsApi
        get() = this

    fun addLoginListener(listener: LoginApi.LoginStateListener) =
        LoginApi.getInstance().addLoginStateListener(listener)

    fun removeLoginListener(listener: LoginApi.LoginStateListener) =
        LoginApi.getInstance().removeLoginStateListener(listener)

    fun isLoggedIn() = LoginApi.getInstance().isLogin

    /**
     * The ticket is read straight from LoginApi, without checking isLoggedIn.
     */
    fun getTicket(): String = LoginApi.getInstance().ticket

    fun getAppId(): String = AppInfo.getInstance().appId

    fun isDebug() = AppInfo.getInstance().isDebuggable

    /** The current city id, -1 while unknown. */
    fun cityId(): Int = LocationProvider.getInstance().cityId?.toIntOrNull() ?: -1

    /** The country of the device's locale. */
    fun locationCountry(): String = Locale.getDefault().country

    /** The push SDK writes sequence ids in native (little-endian) order; BigInteger reads big-endian. */
    fun convertBytes(bytes: ByteArray): ByteArray = bytes.reversedArray()

    fun getPassportHost(): String = HostProvider.getInstance().get(HostProvider.PASSPORT_HOST)

    fun getMsgMonitorHost(): String = HostProvider.getInstance().get(HostProvider.MSG_MONITOR_HOST)

    fun isAppForeground() = AppStateUtils.Visibility.isAppVisible(AppTools.context)

    /**
     * Before Android P the process name is not read and the result is true, since
     * Application.getProcessName exists only from API 28; from P on, the main process is the one
     * named after the package.
     */
    fun isMainProcess() =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.P || Application.getProcessName() == AppTools.context.packageName

    /**
     * LocalBroadcastManager delivers only within this app's process, to receivers registered for
     * ACTION_LOGOUT.
     */
    fun sendLogoutBroadcast(extras: Bundle) {
        LocalBroadcastManager.getInstance(AppTools.context).sendBroadcast(Intent(ACTION_LOGOUT).putExtras(extras))
    }

    /**
     * The six log methods differ only in the ApiLogger level they use; this one uses the logger's
     * plain log call.
     */
    fun log(tag: String, msg: String) = ApiLogger.getLogger().log(tag, msg)

    fun logDebug(tag: String, msg: String) = ApiLogger.getLogger().debug(tag, msg)

    fun logTrace(tag: String, msg: String) = ApiLogger.getLogger().trace(tag, msg)

    fun logInfo(tag: String, msg: String) = ApiLogger.getLogger().info(tag, msg)

    fun logWarn(tag: String, msg: String) = ApiLogger.getLogger().warn(tag, msg)

    fun logError(tag: String, msg: String) = ApiLogger.getLogger().error(tag, msg)
}
