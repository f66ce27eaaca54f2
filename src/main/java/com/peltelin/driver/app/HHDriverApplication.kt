package com.peltelin.driver.app

import android.app.Application
import android.content.pm.ApplicationInfo

/**
 * The driver app's Application: keeps the running instance and calls each area's start-up code.
 */
class HHDriverApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun isDebuggable(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    companion object {
        private lateinit var instance: HHDriverApplication

        @JvmStatic
        fun getInstance(): HHDriverApplication = instance
    }
}
