package com.peltelin.driver.order_serving.carpool.util

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.Schedulers

/**
 * A request's timeout: once TIME_OUT ms pass after start without cancel, isTimeOut turns true and
 * the callback gets one error (so it hides its loading).
 */
class TimeOutUtil {

    @Volatile
    var isTimeOut = false
        private set

    private var task: Runnable? = null

    fun start(callback: NetRequestCallback<*>) {
        cancel()
        isTimeOut = false
        val timeout = Runnable {
            task = null
            isTimeOut = true
            callback.onReceiveError(null, BaseNetResponse(-1, "timeout"))
        }
        task = timeout
        Schedulers.handler().postDelayed(timeout, TIME_OUT)
    }

    fun cancel() {
        task?.let { Schedulers.handler().removeCallbacks(it) }
        task = null
    }

    companion object {
        const val TIME_OUT = 10_000L
    }
}
