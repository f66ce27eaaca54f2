/*
 * Sets up the shared logger from the application with the debug flag, upload endpoint, the current
 * user's phone and token, and a crash handler that builds crash messages.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppConfig
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.UserManager
import com.peltelin.driver.util.CrashMessageHelper

object LogInitHelper {
    @JvmStatic
    fun initLogger(app: Application) {
        ApiLogger.getInstance().init(
            LogConfig.Builder()
                .setContext(app)
                .setDebuggable(AppConfig.getInstance().isDebuggable)
                .setUploadUrl("https://catchdata.example/")
                .setPhone(UserManager.getInstance().getPhone() ?: "")
                .setToken(UserManager.getInstance().getToken() ?: "")
                .setCrashHandler { e -> CrashMessageHelper.createCrashMessage(app, e) }
                .build()
        )
    }
}
