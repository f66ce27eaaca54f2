/*
 * Application subclass that records itself for getInstance and then, in onCreate, starts the app's
 * subsystems one after another, most of them given this Application.
 */
package com.peltelin.driver.app

import android.app.Application
import android.content.pm.ApplicationInfo
import cityconfig.CityUpdateConfig
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.order_serving.StatusBroadcaster
import com.peltelin.driver.util.HookUtil
import e80.SafetyGodInitHelper
import o70.ActivityLifecycleManager
import omega.OmegaInitializer
import setup.SdkSetup
import t50.PerformanceInit

/**
 * The driver app's Application: keeps the running instance and calls each area's start-up code.
 */
class HHDriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before the start-up calls, so any of them reaching getInstance finds it. Calling
        // getInstance before onCreate throws, since instance is lateinit.
        instance = this
        LogInitHelper.initLogger(this)
        OmegaInitializer.setup(this)
        SdkSetup.init(this)
        HookUtil.initHookToggle()
        ActivityLifecycleManager.getInstance().register(this)
        LocationProvider.getInstance().start(this)
        SafetyGodInitHelper.init(this)
        // The network layer gets its settings through NetInitCallBackImpl, which holds this
        // Application.
        NetRequestManager.getInstance().init(NetInitCallBackImpl(this))
        DiPushCenter.initialize(this)
        CityUpdateConfig.initialize(this)
        PerformanceInit.init()
        TtsPlayer.init(this)
        StatusBroadcaster.register(this)
    }

    /**
     * Tests the debuggable bit of the application flags. In Kotlin, `and` binds tighter than `!=`,
     * so the mask is applied before the comparison.
     */
    fun isDebuggable(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    companion object {
        private lateinit var instance: HHDriverApplication

        @JvmStatic
        fun getInstance(): HHDriverApplication = instance
    }
}
