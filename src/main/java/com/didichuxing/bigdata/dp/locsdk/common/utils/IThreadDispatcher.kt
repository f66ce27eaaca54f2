package com.didichuxing.bigdata.dp.locsdk.common.utils

/**
 * Runs tasks in order on its own worker.
 */
interface IThreadDispatcher {
    fun post(task: Runnable)

    fun execute(task: Runnable)

    fun stop()
}
