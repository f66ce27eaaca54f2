/*
 * Routes Runnable, Callable and lambda receivers to the executors and Handler that Schedulers
 * exposes, and the name picks the target: no suffix for the default executor, Background, Pooled,
 * schedule for the scheduled executor, post for the Handler. Submit variants return a Future for
 * the result or exception, while execute variants return nothing. Handler posts from
 * postActionWithDelay are tagged with the lambda itself, which is how cancelAction finds them.
 */
package com.didi.sdk.tools.utils

import androidx.core.os.HandlerCompat
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * A null receiver yields null and queues nothing, so callers can chain on a possibly absent task.
 */
fun Runnable?.submitRunnable(): Future<*>? {
    return this?.let { Schedulers.defaultExecutor().submit(it) }
}

fun <T> Callable<T>?.submitCallable(): Future<T>? {
    return this?.let { Schedulers.defaultExecutor().submit(it) }
}

fun (() -> Unit).submitAction() = Schedulers.defaultExecutor().submit(Runnable {
    invoke()
})

fun Runnable?.submitRunnableBackground(): Future<*>? {
    return this?.let { Schedulers.backgroundExecutor().submit(it) }
}

fun <T> Callable<T>?.submitCallableBackground(): Future<T>? {
    return this?.let { Schedulers.backgroundExecutor().submit(it) }
}

fun (() -> Unit).submitActionBackground() = Schedulers.backgroundExecutor().submit(Runnable {
    invoke()
})

@JvmOverloads
fun Runnable?.postRunnableDelayedReplacing(delay: Long? = 0): Boolean? {
    return this?.let {
        Schedulers.handler().removeCallbacks(it)
        Schedulers.handler().postDelayed(it, delay ?: 0)
    }
}

@JvmOverloads
fun Runnable?.cancelRunnable(): Unit? {
    return this?.let {
        Schedulers.handler().removeCallbacks(it)
    }
}

@JvmOverloads
fun (() -> Unit).cancelAction() {
    this@cancelAction.apply {
        // Removes the posts that postActionWithDelay tagged with this action
        Schedulers.handler().removeCallbacksAndMessages(this)
    }
}

fun Runnable?.executeRunnable(): Unit? {
    return this?.let {
        Schedulers.defaultExecutor().execute(it)
    }
}

fun (() -> Unit).executeAction() {
    Schedulers.defaultExecutor().execute {
        invoke()
    }
}

/**
 * The gap runs from the end of one run to the start of the next: with a 1000 ms delay and a 300 ms
 * task, runs start about 1300 ms apart.
 */
fun (() -> Unit)?.scheduleActionWithFixedDelay(initialDelayInMillis: Long, delayInMillis: Long) =
    Schedulers.scheduledExecutor().scheduleWithFixedDelay(this?.let { Runnable { it() } }, initialDelayInMillis, delayInMillis, TimeUnit.MILLISECONDS)

fun Runnable?.scheduleRunnableWithFixedDelay(initialDelayInMillis: Long, delayInMillis: Long): ScheduledFuture<*>? {
    return this?.let { Schedulers.scheduledExecutor().scheduleWithFixedDelay(it, initialDelayInMillis, delayInMillis, TimeUnit.MILLISECONDS) }
}

fun <T> Callable<T>?.submitCallablePooled(): Future<T>? {
    return this?.let { Schedulers.pooledExecutor().submit(it) }
}

@JvmOverloads
fun (() -> Unit).postActionDelayed(delay: Long? = 0): Boolean {
    return Schedulers.handler().postDelayed({ invoke() }, delay ?: 0)
}

// Each post is tagged with the action itself, so a later post or cancelAction removes it
@JvmOverloads
fun (() -> Unit).postActionWithDelay(delay: Long? = 0): Boolean? {
    // Runs first, so at most one tagged post of this lambda stays pending and each call restarts
    // its delay.
    cancelAction()
    return HandlerCompat.postDelayed(Schedulers.handler(), { invoke() }, this, delay ?: 0)
}

@JvmOverloads
fun Runnable?.postRunnableDelayed(delay: Long? = 0): Boolean? = this?.let { Schedulers.handler().postDelayed(it, delay ?: 0) }

fun (() -> Unit).submitActionPooled() = Schedulers.pooledExecutor().submit(Runnable {
    invoke()
})

fun (() -> Unit).executeActionBackground() {
    Schedulers.backgroundExecutor().execute {
        invoke()
    }
}

fun <V> Callable<V>?.scheduleCallable(delayInMillis: Long) =
    Schedulers.scheduledExecutor().schedule(this, delayInMillis, TimeUnit.MILLISECONDS)

fun Runnable?.submitRunnablePooled(): Future<*>? {
    return this?.let { Schedulers.pooledExecutor().submit(it) }
}

fun Runnable?.executeRunnablePooled(): Unit? {
    return this?.let {
        Schedulers.pooledExecutor().execute(it)
    }
}

fun (() -> Unit).executeActionPooled() {
    Schedulers.pooledExecutor().execute {
        invoke()
    }
}

fun Runnable?.executeRunnableBackground(): Unit? {
    return this?.let {
        Schedulers.backgroundExecutor().execute(it)
    }
}

/**
 * Starts are counted from the first run, so a 1000 ms period starts runs every 1000 ms; a run
 * longer than the period delays the next one instead of overlapping it.
 */
fun Runnable?.scheduleRunnableAtFixedRate(initialDelayInMillis: Long, periodInMillis: Long): ScheduledFuture<*>? {
    return this?.let { Schedulers.scheduledExecutor().scheduleAtFixedRate(it, initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS) }
}

fun (() -> Unit)?.scheduleActionAtFixedRate(initialDelayInMillis: Long, periodInMillis: Long) =
    Schedulers.scheduledExecutor().scheduleAtFixedRate(this?.let { Runnable { it() } }, initialDelayInMillis, periodInMillis, TimeUnit.MILLISECONDS)

fun Runnable?.scheduleRunnable(delayInMillis: Long): ScheduledFuture<*>? {
    return this?.let { Schedulers.scheduledExecutor().schedule(it, delayInMillis, TimeUnit.MILLISECONDS) }
}

fun (() -> Unit)?.scheduleAction(delayInMillis: Long) =
    Schedulers.scheduledExecutor().schedule(this?.let { Runnable { it() } }, delayInMillis, TimeUnit.MILLISECONDS)
