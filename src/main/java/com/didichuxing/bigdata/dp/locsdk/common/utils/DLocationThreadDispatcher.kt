package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One named worker thread; a task that throws goes to the uncaught exception handler, and the
 * next task runs on a fresh thread of the same name.
 */
class DLocationThreadDispatcher(private val name: String) : IThreadDispatcher {

    @Volatile
    private var handler: Thread.UncaughtExceptionHandler? = null

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { task ->
        Thread(task, name).apply {
            isDaemon = true
            handler?.let { uncaughtExceptionHandler = it }
        }
    }

    fun setUncaughtExceptionHandler(handler: Thread.UncaughtExceptionHandler) {
        this.handler = handler
    }

    override fun post(task: Runnable) = executor.execute(task)

    override fun execute(task: Runnable) = executor.execute(task)

    override fun stop() {
        executor.shutdown()
    }
}
