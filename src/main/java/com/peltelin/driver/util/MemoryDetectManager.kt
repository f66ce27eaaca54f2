/*
 * Polls memory use on a repeating timer and sends a tracking event each round while a remote
 * toggle is on. The interval comes from a toggle parameter in seconds. The single mTimer field is
 * shared state: restarting cancels any running timer first, and the timer starts itself again
 * after each report until cancelTimer clears it.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.CurrentActivityProvider
import com.didi.sdk.business.api.ReportSdk
import com.didi.sdk.business.api.ToggleCenter
import com.didi.sdk.tools.utils.CountDownTimer

/**
 * description : 轮询检测内存使用情况
 */
object MemoryDetectManager{

    private var mTimer: CountDownTimer? = null

    // 获取是否开启检测toggle
    private val mApolloToggle by lazy {
        ToggleCenter.getInstance().get("hhdriver_memory_detect_toggle")
    }
    private val mIntervalTime by lazy {
        // Read once through lazy, so later changes to the parameter are not picked up by this
        // process.
        MemoryDetectManager.mApolloToggle.getParam("polling_interval_time",60)
    }

    @JvmStatic
    fun restartDetectTimer() {
        cancelTimer()
        // A disabled toggle or a non-positive interval leaves no timer running, because the old
        // one was already cancelled.
        if (mApolloToggle.isEnabled() && mIntervalTime > 0) {
            // Example: the default of 60 seconds gives 60,000 ms per round, with unused ticks
            // every 1,000 ms.
            mTimer = object : CountDownTimer(mIntervalTime * 1000L, 1000L){
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    reportMemoryState()
                    // 复用同一个计时器继续下一轮检测
                    start()
                }
            }.apply {
                start()
            }

        }
    }


    @JvmStatic
    fun cancelTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    private fun reportMemoryState() {
        val params = HashMap<String,Any?>().apply {
            put("consume_mem",MemoryUtils.getConsumedMemory()/1024.0)
            put("avail_mem",MemoryUtils.getAvailableMemory()/(1024.0*1024.0))
            put("total_mem",MemoryUtils.getTotalMemory()/(1024.0*1024.0))
            // Null when there is no current activity.
            put("current_page_name",CurrentActivityProvider.getInstance().getCurrentActivity()?.javaClass?.canonicalName)
        }
        ReportSdk.getInstance().trackEvent("tech_hh_app_memory_state_bt",params)
    }
}
