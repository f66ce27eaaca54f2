/*
 * Lazily builds two shared dispatchers named "Log" and "Ordinary" through the manager, each
 * sending uncaught exceptions to LogHelper.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/**
 * Kotlin's default lazy is synchronized, so concurrent first readers get the same instance.
 */
public val logWorkThreadDispatcher : IThreadDispatcher by lazy { DLocationThreadDispatcherManager.getOrCreate<DLocationThreadDispatcher>("Log").apply { setUncaughtExceptionHandler { _, e -> LogHelper.logThrowable(e) } } }
public val ordinaryWorkThreadDispatcher : IThreadDispatcher by lazy { DLocationThreadDispatcherManager.getOrCreate<DLocationThreadDispatcher>("Ordinary").apply { setUncaughtExceptionHandler { _, e -> LogHelper.logThrowable(e) } } }
