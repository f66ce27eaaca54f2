package com.didi.sdk.foundation.logger

import android.util.Log
import com.didi.sdk.business.api.LogConfig

/**
 * Writes to android.util.Log, the priority taken from the level's name, a null tag as "default".
 * Its config's crash handler makes the message logged for an uncaught exception, before the
 * handler that was there before runs.
 */
class DefaultLogger : ILogger {

    @Volatile
    private var config: LogConfig? = null

    private var crashHandlerSet = false

    override fun setConfig(config: LogConfig) {
        this.config = config
        synchronized(this) {
            if (crashHandlerSet) return
            crashHandlerSet = true
        }
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            this.config?.crashHandler?.let { write("fatal", "crash", it.createCrashMessage(e), null) }
            previous?.uncaughtException(thread, e)
        }
    }

    override fun clear() {
        config = null
    }

    override fun write(level: String, tag: String?, msg: String?, e: Throwable?) {
        val text = if (e == null) msg.orEmpty() else msg.orEmpty() + '\n' + Log.getStackTraceString(e)
        Log.println(priority(level), tag ?: "default", text)
    }

    private fun priority(level: String): Int = when (level) {
        "trace", "verbose", "detail", "quiet" -> Log.VERBOSE
        "debug" -> Log.DEBUG
        "warn", "alert" -> Log.WARN
        "error", "fault", "severe", "critical" -> Log.ERROR
        "fatal" -> Log.ASSERT
        else -> Log.INFO
    }
}
