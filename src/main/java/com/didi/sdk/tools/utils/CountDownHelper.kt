package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A countdown like android.os.CountDownTimer (onTick at start and every interval, onFinish at the
 * end, on the creating thread's looper, else the main one), except that the end time does not
 * overflow: with Long.MAX_VALUE it never finishes, where CountDownTimer finishes at once.
 */
abstract class CountDownHelper(private val millisInFuture: Long, private val countDownInterval: Long) {

    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private var stopTimeInFuture = 0L

    @Volatile
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) {
                return
            }
            val left = stopTimeInFuture - SystemClock.elapsedRealtime()
            if (left <= 0) {
                running = false
                onFinish()
                return
            }
            val tickStart = SystemClock.elapsedRealtime()
            onTick(left)
            val spent = SystemClock.elapsedRealtime() - tickStart
            var delay = (if (left < countDownInterval) left else countDownInterval) - spent
            while (delay < 0) {
                delay += countDownInterval
            }
            if (running) {
                handler.postDelayed(this, delay)
            }
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    fun isRunning() = running

    @Synchronized
    fun start(): CountDownHelper {
        handler.removeCallbacks(tick)
        if (millisInFuture <= 0) {
            running = false
            onFinish()
            return this
        }
        val now = SystemClock.elapsedRealtime()
        stopTimeInFuture = if (millisInFuture > Long.MAX_VALUE - now) Long.MAX_VALUE else now + millisInFuture
        running = true
        handler.post(tick)
        return this
    }

    @Synchronized
    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }
}
