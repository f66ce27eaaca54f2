/*
 * Provides a lazily built main-looper Handler and IThreadDispatcher helpers that run a configuring
 * block right away or hand it to post.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.Looper

val mainThread: Handler by lazy { Handler(Looper.getMainLooper()) }

inline fun IThreadDispatcher.dsl(block: IThreadDispatcher.() -> Unit) = apply { block(this) }

inline fun IThreadDispatcher.runDsl(crossinline block: IThreadDispatcher.() -> Unit) {
    post {
        block(this)
    }
}
