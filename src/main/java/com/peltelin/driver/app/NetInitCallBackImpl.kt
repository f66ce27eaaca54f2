/*
 * Answers NetRequestManager's start-up questions from the given context and the app's singletons:
 * the application context, the debuggable flag and AppInfo. The IDC and the domain list are null
 * as well.
 */
package com.peltelin.driver.app

import android.content.Context
import android.content.pm.ApplicationInfo
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.ToastHelper2
import com.didi.sdk.foundation.net.core.NetInitCallBack
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig

/**
 * What the app hands NetRequestManager at start: no new-request or IDC config, tips as toasts.
 */
class NetInitCallBackImpl(private val context: Context) : NetInitCallBack {

    /**
     * Returns the application context rather than the context passed in.
     */
    override fun getAppContext(): Context = context.applicationContext

    /**
     * Same debuggable-bit test as HHDriverApplication.isDebuggable.
     */
    override fun isDebuggable(): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override fun getAppInfo(): AppInfo = AppInfo.getInstance()

    override fun getNewRequestConfig(): INetNewRequestConfig? = null

    override fun getIdcConfig(): INetIDCConfig? = null

    override fun showTipsToast(msg: String?) {
        ToastHelper2.getInstance().showToast(msg)
    }

    override fun getIdc(): String? = null

    override fun getDomains(): List<String>? = null
}
