package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogConfig

/**
 * A logger: its config, and each level in four forms; every form ends in [write] with the level's
 * name.
 */
interface ILogger {
    fun setConfig(config: LogConfig)

    fun clear()

    /**
     * Writes one message; a logger that forwards every level method does not need it.
     */
    fun write(level: String, tag: String?, msg: String?, e: Throwable?) {}

    fun logDebug(msg: String?) = write("debug", null, msg, null)
    fun logDebug(tag: String?, msg: String?) = write("debug", tag, msg, null)
    fun logDebug(tag: String?, msg: String?, e: Throwable?) = write("debug", tag, msg, e)
    fun logDebug(msg: String?, e: Throwable?) = write("debug", null, msg, e)

    fun logTrace(msg: String?) = write("trace", null, msg, null)
    fun logTrace(tag: String?, msg: String?) = write("trace", tag, msg, null)
    fun logTrace(tag: String?, msg: String?, e: Throwable?) = write("trace", tag, msg, e)
    fun logTrace(msg: String?, e: Throwable?) = write("trace", null, msg, e)

    fun logError(msg: String?) = write("error", null, msg, null)
    fun logError(tag: String?, msg: String?) = write("error", tag, msg, null)
    fun logError(tag: String?, msg: String?, e: Throwable?) = write("error", tag, msg, e)
    fun logError(msg: String?, e: Throwable?) = write("error", null, msg, e)

    fun logFault(msg: String?) = write("fault", null, msg, null)
    fun logFault(tag: String?, msg: String?) = write("fault", tag, msg, null)
    fun logFault(tag: String?, msg: String?, e: Throwable?) = write("fault", tag, msg, e)
    fun logFault(msg: String?, e: Throwable?) = write("fault", null, msg, e)

    fun logInfo(msg: String?) = write("info", null, msg, null)
    fun logInfo(tag: String?, msg: String?) = write("info", tag, msg, null)
    fun logInfo(tag: String?, msg: String?, e: Throwable?) = write("info", tag, msg, e)
    fun logInfo(msg: String?, e: Throwable?) = write("info", null, msg, e)

    fun logNotice(msg: String?) = write("notice", null, msg, null)
    fun logNotice(tag: String?, msg: String?) = write("notice", tag, msg, null)
    fun logNotice(tag: String?, msg: String?, e: Throwable?) = write("notice", tag, msg, e)
    fun logNotice(msg: String?, e: Throwable?) = write("notice", null, msg, e)

    fun logVerbose(msg: String?) = write("verbose", null, msg, null)
    fun logVerbose(tag: String?, msg: String?) = write("verbose", tag, msg, null)
    fun logVerbose(tag: String?, msg: String?, e: Throwable?) = write("verbose", tag, msg, e)
    fun logVerbose(msg: String?, e: Throwable?) = write("verbose", null, msg, e)

    fun logDetail(msg: String?) = write("detail", null, msg, null)
    fun logDetail(tag: String?, msg: String?) = write("detail", tag, msg, null)
    fun logDetail(tag: String?, msg: String?, e: Throwable?) = write("detail", tag, msg, e)
    fun logDetail(msg: String?, e: Throwable?) = write("detail", null, msg, e)

    fun logWarn(msg: String?) = write("warn", null, msg, null)
    fun logWarn(tag: String?, msg: String?) = write("warn", tag, msg, null)
    fun logWarn(tag: String?, msg: String?, e: Throwable?) = write("warn", tag, msg, e)
    fun logWarn(msg: String?, e: Throwable?) = write("warn", null, msg, e)

    fun logAlert(msg: String?) = write("alert", null, msg, null)
    fun logAlert(tag: String?, msg: String?) = write("alert", tag, msg, null)
    fun logAlert(tag: String?, msg: String?, e: Throwable?) = write("alert", tag, msg, e)
    fun logAlert(msg: String?, e: Throwable?) = write("alert", null, msg, e)

    fun logBrief(msg: String?) = write("brief", null, msg, null)
    fun logBrief(tag: String?, msg: String?) = write("brief", tag, msg, null)
    fun logBrief(tag: String?, msg: String?, e: Throwable?) = write("brief", tag, msg, e)
    fun logBrief(msg: String?, e: Throwable?) = write("brief", null, msg, e)

    fun logSevere(msg: String?) = write("severe", null, msg, null)
    fun logSevere(tag: String?, msg: String?) = write("severe", tag, msg, null)
    fun logSevere(tag: String?, msg: String?, e: Throwable?) = write("severe", tag, msg, e)
    fun logSevere(msg: String?, e: Throwable?) = write("severe", null, msg, e)

    fun logFatal(msg: String?) = write("fatal", null, msg, null)
    fun logFatal(tag: String?, msg: String?) = write("fatal", tag, msg, null)
    fun logFatal(tag: String?, msg: String?, e: Throwable?) = write("fatal", tag, msg, e)
    fun logFatal(msg: String?, e: Throwable?) = write("fatal", null, msg, e)

    fun logCritical(msg: String?) = write("critical", null, msg, null)
    fun logCritical(tag: String?, msg: String?) = write("critical", tag, msg, null)
    fun logCritical(tag: String?, msg: String?, e: Throwable?) = write("critical", tag, msg, e)
    fun logCritical(msg: String?, e: Throwable?) = write("critical", null, msg, e)

    fun logEvent(msg: String?) = write("event", null, msg, null)
    fun logEvent(tag: String?, msg: String?) = write("event", tag, msg, null)
    fun logEvent(tag: String?, msg: String?, e: Throwable?) = write("event", tag, msg, e)
    fun logEvent(msg: String?, e: Throwable?) = write("event", null, msg, e)

    fun logRecord(msg: String?) = write("record", null, msg, null)
    fun logRecord(tag: String?, msg: String?) = write("record", tag, msg, null)
    fun logRecord(tag: String?, msg: String?, e: Throwable?) = write("record", tag, msg, e)
    fun logRecord(msg: String?, e: Throwable?) = write("record", null, msg, e)

    fun logQuiet(msg: String?) = write("quiet", null, msg, null)
    fun logQuiet(tag: String?, msg: String?) = write("quiet", tag, msg, null)
    fun logQuiet(tag: String?, msg: String?, e: Throwable?) = write("quiet", tag, msg, e)
    fun logQuiet(msg: String?, e: Throwable?) = write("quiet", null, msg, e)

    fun logHeader(msg: String?) = write("header", null, msg, null)
    fun logHeader(tag: String?, msg: String?) = write("header", tag, msg, null)
    fun logHeader(tag: String?, msg: String?, e: Throwable?) = write("header", tag, msg, e)
    fun logHeader(msg: String?, e: Throwable?) = write("header", null, msg, e)
}
