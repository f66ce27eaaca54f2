package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService

/**
 * The app's executors and its main-thread handler (the extension functions in Schedulers.kt use
 * them too).
 */
object Schedulers {
    private val default: ExecutorService by lazy { Executors.newCachedThreadPool() }
    private val background: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
    private val pooled: ExecutorService by lazy {
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceAtLeast(2))
    }
    private val scheduled: ScheduledExecutorService by lazy { Executors.newScheduledThreadPool(2) }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun defaultExecutor(): ExecutorService = default

    @JvmStatic
    fun backgroundExecutor(): ExecutorService = background

    @JvmStatic
    fun pooledExecutor(): ExecutorService = pooled

    @JvmStatic
    fun scheduledExecutor(): ScheduledExecutorService = scheduled

    /**
     * A handler on the main looper.
     */
    @JvmStatic
    fun handler(): Handler = mainHandler

    @JvmStatic
    fun execute(task: Runnable) = default.execute(task)

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long): Boolean = mainHandler.postDelayed(task, delayMillis)

    @JvmStatic
    fun removeCallbacks(task: Runnable) = mainHandler.removeCallbacks(task)

    /**
     * Runs the task on the scheduled executor; null when the executor refuses it.
     */
    @JvmStatic
    fun schedule(task: Runnable): Future<*>? = try {
        scheduled.submit(task)
    } catch (e: RejectedExecutionException) {
        null
    }

    /**
     * The interval a periodic task is scheduled with; no rule changes it.
     */
    @JvmStatic
    fun adjustInterval(intervalMillis: Long): Long = intervalMillis
}

/**
 * Posts on [Schedulers.handler], so Schedulers.removeCallbacks cancels it.
 */
object ThreadPoolUtils {
    @JvmStatic
    fun postDelayed(task: Runnable?, delayMillis: Long) {
        task?.let { Schedulers.postDelayed(it, delayMillis) }
    }
}
