package com.peltelin.driver.util

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.foundation.tools.AppTools

/**
 * Memory figures in bytes: the app's used heap, and the system's available and total memory.
 */
object MemoryUtils {

    @JvmStatic
    fun getConsumedMemory(): Long = Runtime.getRuntime().let { it.totalMemory() - it.freeMemory() }

    @JvmStatic
    fun getAvailableMemory(): Long = memoryInfo().availMem

    @JvmStatic
    fun getTotalMemory(): Long = memoryInfo().totalMem

    private fun memoryInfo(): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (AppTools.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info
    }
}
