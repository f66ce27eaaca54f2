/*
 * Gives static access to the business-API singletons. Each method calls getInstance() on one of
 * them and either returns one property or forwards one call, so every result reflects what that
 * singleton holds when the call is made. Logging goes to ApiLogger, and the context, application
 * and top activity come from AppHolder. The foreground activity and launcher classes come from
 * PageRouter, and package metadata comes from AppInfo. Dialogs, plugins and listeners go to
 * DialogProvider, PluginRegistry and EventCenter. @JvmStatic together with @JvmOverloads lets Java
 * callers write Tools.logError(msg) without naming the companion or passing a throwable.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppHolder
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.DialogProvider
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.EventCenter
import com.didi.sdk.business.api.PageRouter
import com.didi.sdk.business.api.PluginModel
import com.didi.sdk.business.api.PluginRegistry
import com.didi.sdk.business.api.ServiceEvents

/**
 * 工具类，提供给上层使用的一些通用方法集合
 */
class Tools {

    companion object {

        // The throwable is accepted for call compatibility but not forwarded to the debug log.
        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, tr: Throwable? = null) {
            ApiLogger.getInstance().debug(msg)
        }

        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, tr: Throwable? = null) {
            // Unlike logDebug, the throwable is passed on here, and it is null when the default is
            // used.
            ApiLogger.getInstance().error(msg, tr)
        }

        @JvmStatic
        fun getAppContext(): Context {
            return AppHolder.getInstance().appContext
        }

        @JvmStatic
        fun getApplication(): Application {
            return AppHolder.getInstance().app
        }

        /**
         * 获取活动的activity，如果没有就返回null
         *
         * @return 活动的Activity
         */
        @JvmStatic
        fun getForegroundActivity(): FragmentActivity? {
            // This reads PageRouter's current activity rather than AppHolder's top activity, which
            // getTopActivity returns. AppUtil takes the task id from this result.
            return PageRouter.getInstance().currentActivity
        }

        @JvmStatic
        fun getLauncherPageClass(): Class<out Activity> {
            return PageRouter.getInstance().launcherPageClz
        }

        @JvmStatic
        fun getInnerLauncherPageClass(): Class<out Activity> {
            return PageRouter.getInstance().innerLauncherPageClz
        }

        @JvmStatic
        fun getPackageName(): String {
            return AppInfo.getInstance().packageName
        }

        @JvmStatic
        fun getVersionCode(): Int {
            return AppInfo.getInstance().versionCode
        }

        @JvmStatic
        fun getAppName(): String {
            return AppInfo.getInstance().appName
        }

        @JvmStatic
        fun isDebuggable(): Boolean {
            return AppInfo.getInstance().isDebuggable
        }

        @JvmStatic
        fun createDialogFragment(context: Context, dialogInfo: DialogServiceProvider.DialogInfo): DialogFragment? {
            // The result is nullable, so callers must handle the case where no dialog fragment is
            // created.
            return DialogProvider.getInstance()
                    .createDialogFragment(context, dialogInfo)
        }

        /**
         * 获取顶层activity，如果没有就返回null
         *
         * @return 顶层Activity
         */
        @JvmStatic
        fun getTopActivity(): FragmentActivity? {
            return AppHolder.getInstance().topActivity
        }

        @JvmStatic
        fun getPlugin(name: String): PluginModel.Plugin? {
            // A null result from the registry is passed through unchanged, so callers must check
            // before use.
            return PluginRegistry.getInstance().getPlugin(name)
        }

        @JvmStatic
        fun registerListener(listener: ServiceEvents.Listener) {
            // The listener is handed to the EventCenter singleton, and this facade keeps no
            // reference to it.
            EventCenter.getInstance().register(listener)
        }
    }
}
