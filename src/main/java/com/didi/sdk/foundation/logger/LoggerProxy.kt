/*
 * Routes logging calls through one shared process-wide object that hands each call unchanged to an
 * ILogger it holds. The holder object builds that instance lazily the first time instance is read,
 * calling the constructor with no argument, so the held logger is a DefaultLogger. Configuration
 * reaches it in two ways: initWithConfig rejects a config that has no context, and setConfig skips
 * that check. The proxy keeps no state beyond the held logger.
 */
package com.didi.sdk.foundation.logger

import annotations.Keep2
import com.didi.sdk.business.api.LogConfig
import java.util.Objects

/**
 * The constructor is private, so outside code cannot create a second proxy. Because slave is a
 * val, the logger chosen at construction receives every call for the life of the instance.
 */
class LoggerProxy private constructor(private val slave: ILogger = DefaultLogger()) : ILogger {

    /**
     * Kotlin initializes an object on first access, and the JVM runs that initialization once
     * under its class-init lock. The proxy is therefore created lazily and only once, even when
     * several threads read instance at the same time.
     */
    private object Holder{
        val instance = LoggerProxy()
    }

    companion object {
        /**
         * JvmStatic also exposes the getter to Java callers as a static getInstance() method.
         */
        @JvmStatic
        @get:Keep2
        val instance: LoggerProxy
            get() = Holder.instance
    }

    /**
     * 检测config中的context是否为空，不可为空
     *
     * @param config
     */
    fun initWithConfig(config: LogConfig) {
        // This throws NullPointerException with the message below before anything reaches slave,
        // so a rejected config leaves the held logger's earlier configuration untouched. A null
        // config is already rejected by Kotlin's check on the non-null parameter.
        Objects.requireNonNull(config.context, "The context of logger shouldn't be null.")
        setConfig(config)
    }

    /**
     * 传入logger的配置信息
     *
     * @param config
     */
    override fun setConfig(config: LogConfig) {
        // No context check happens here, so a config passed straight to setConfig reaches slave
        // even when its context is null.
        slave.setConfig(config)
    }

    // 以下方法均原样转发给slave

    override fun clear() {
        // The proxy holds nothing of its own to reset; what gets cleared is up to slave.
        slave.clear()
    }

    /**
     * Every level has the same four overloads: message; tag and message; tag, message and
     * throwable; message and throwable. Null values are passed on as they are, and nothing is
     * caught, so any exception slave throws reaches the caller.
     */
    override fun logDebug(msg: String?) {
        slave.logDebug(msg)
    }

    override fun logDebug(tag: String?, msg: String?) {
        slave.logDebug(tag, msg)
    }

    override fun logDebug(tag: String?, msg: String?, e: Throwable?) {
        slave.logDebug(tag, msg, e)
    }

    /**
     * The (msg, e) and (tag, msg) overloads differ only in the type of their second parameter. A
     * caller who passes a bare null as the second argument matches both, and the call does not
     * compile, while a typed variable selects one. Here e is typed Throwable?, so the matching
     * slave overload is chosen.
     */
    override fun logDebug(msg: String?, e: Throwable?) {
        slave.logDebug(msg, e)
    }

    override fun logTrace(msg: String?) {
        slave.logTrace(msg)
    }

    override fun logTrace(tag: String?, msg: String?) {
        slave.logTrace(tag, msg)
    }

    override fun logTrace(tag: String?, msg: String?, e: Throwable?) {
        slave.logTrace(tag, msg, e)
    }

    override fun logTrace(msg: String?, e: Throwable?) {
        slave.logTrace(msg, e)
    }

    override fun logError(msg: String?) {
        slave.logError(msg)
    }

    override fun logError(tag: String?, msg: String?) {
        slave.logError(tag, msg)
    }

    override fun logError(tag: String?, msg: String?, e: Throwable?) {
        slave.logError(tag, msg, e)
    }

    override fun logError(msg: String?, e: Throwable?) {
        slave.logError(msg, e)
    }

    /**
     * If ILogger declares a new level without a body, this class needs four matching forwards for
     * it or it no longer compiles.
     */
    override fun logFault(msg: String?) {
        slave.logFault(msg)
    }

    override fun logFault(tag: String?, msg: String?) {
        slave.logFault(tag, msg)
    }

    override fun logFault(tag: String?, msg: String?, e: Throwable?) {
        slave.logFault(tag, msg, e)
    }

    override fun logFault(msg: String?, e: Throwable?) {
        slave.logFault(msg, e)
    }

    override fun logInfo(msg: String?) {
        slave.logInfo(msg)
    }

    override fun logInfo(tag: String?, msg: String?) {
        slave.logInfo(tag, msg)
    }

    override fun logInfo(tag: String?, msg: String?, e: Throwable?) {
        slave.logInfo(tag, msg, e)
    }

    override fun logInfo(msg: String?, e: Throwable?) {
        slave.logInfo(msg, e)
    }

    override fun logNotice(msg: String?) {
        slave.logNotice(msg)
    }

    override fun logNotice(tag: String?, msg: String?) {
        slave.logNotice(tag, msg)
    }

    override fun logNotice(tag: String?, msg: String?, e: Throwable?) {
        slave.logNotice(tag, msg, e)
    }

    override fun logNotice(msg: String?, e: Throwable?) {
        slave.logNotice(msg, e)
    }

    override fun logVerbose(msg: String?) {
        slave.logVerbose(msg)
    }

    override fun logVerbose(tag: String?, msg: String?) {
        slave.logVerbose(tag, msg)
    }

    override fun logVerbose(tag: String?, msg: String?, e: Throwable?) {
        slave.logVerbose(tag, msg, e)
    }

    override fun logVerbose(msg: String?, e: Throwable?) {
        slave.logVerbose(msg, e)
    }

    override fun logDetail(msg: String?) {
        slave.logDetail(msg)
    }

    override fun logDetail(tag: String?, msg: String?) {
        slave.logDetail(tag, msg)
    }

    override fun logDetail(tag: String?, msg: String?, e: Throwable?) {
        slave.logDetail(tag, msg, e)
    }

    override fun logDetail(msg: String?, e: Throwable?) {
        slave.logDetail(msg, e)
    }

    override fun logWarn(msg: String?) {
        slave.logWarn(msg)
    }

    override fun logWarn(tag: String?, msg: String?) {
        slave.logWarn(tag, msg)
    }

    override fun logWarn(tag: String?, msg: String?, e: Throwable?) {
        slave.logWarn(tag, msg, e)
    }

    override fun logWarn(msg: String?, e: Throwable?) {
        slave.logWarn(msg, e)
    }

    override fun logAlert(msg: String?) {
        slave.logAlert(msg)
    }

    override fun logAlert(tag: String?, msg: String?) {
        slave.logAlert(tag, msg)
    }

    override fun logAlert(tag: String?, msg: String?, e: Throwable?) {
        slave.logAlert(tag, msg, e)
    }

    override fun logAlert(msg: String?, e: Throwable?) {
        slave.logAlert(msg, e)
    }

    override fun logBrief(msg: String?) {
        slave.logBrief(msg)
    }

    override fun logBrief(tag: String?, msg: String?) {
        slave.logBrief(tag, msg)
    }

    override fun logBrief(tag: String?, msg: String?, e: Throwable?) {
        slave.logBrief(tag, msg, e)
    }

    override fun logBrief(msg: String?, e: Throwable?) {
        slave.logBrief(msg, e)
    }

    override fun logSevere(msg: String?) {
        slave.logSevere(msg)
    }

    override fun logSevere(tag: String?, msg: String?) {
        slave.logSevere(tag, msg)
    }

    override fun logSevere(tag: String?, msg: String?, e: Throwable?) {
        slave.logSevere(tag, msg, e)
    }

    override fun logSevere(msg: String?, e: Throwable?) {
        slave.logSevere(msg, e)
    }

    /**
     * logFatal neither throws nor stops anything here; it returns as soon as slave returns, like
     * every other level.
     */
    override fun logFatal(msg: String?) {
        slave.logFatal(msg)
    }

    override fun logFatal(tag: String?, msg: String?) {
        slave.logFatal(tag, msg)
    }

    override fun logFatal(tag: String?, msg: String?, e: Throwable?) {
        slave.logFatal(tag, msg, e)
    }

    override fun logFatal(msg: String?, e: Throwable?) {
        slave.logFatal(msg, e)
    }

    override fun logCritical(msg: String?) {
        slave.logCritical(msg)
    }

    override fun logCritical(tag: String?, msg: String?) {
        slave.logCritical(tag, msg)
    }

    override fun logCritical(tag: String?, msg: String?, e: Throwable?) {
        slave.logCritical(tag, msg, e)
    }

    override fun logCritical(msg: String?, e: Throwable?) {
        slave.logCritical(msg, e)
    }

    override fun logEvent(msg: String?) {
        slave.logEvent(msg)
    }

    override fun logEvent(tag: String?, msg: String?) {
        slave.logEvent(tag, msg)
    }

    override fun logEvent(tag: String?, msg: String?, e: Throwable?) {
        slave.logEvent(tag, msg, e)
    }

    override fun logEvent(msg: String?, e: Throwable?) {
        slave.logEvent(msg, e)
    }

    override fun logRecord(msg: String?) {
        slave.logRecord(msg)
    }

    override fun logRecord(tag: String?, msg: String?) {
        slave.logRecord(tag, msg)
    }

    override fun logRecord(tag: String?, msg: String?, e: Throwable?) {
        slave.logRecord(tag, msg, e)
    }

    override fun logRecord(msg: String?, e: Throwable?) {
        slave.logRecord(msg, e)
    }

    override fun logQuiet(msg: String?) {
        slave.logQuiet(msg)
    }

    override fun logQuiet(tag: String?, msg: String?) {
        slave.logQuiet(tag, msg)
    }

    override fun logQuiet(tag: String?, msg: String?, e: Throwable?) {
        slave.logQuiet(tag, msg, e)
    }

    override fun logQuiet(msg: String?, e: Throwable?) {
        slave.logQuiet(msg, e)
    }

    override fun logHeader(msg: String?) {
        slave.logHeader(msg)
    }

    override fun logHeader(tag: String?, msg: String?) {
        slave.logHeader(tag, msg)
    }

    override fun logHeader(tag: String?, msg: String?, e: Throwable?) {
        slave.logHeader(tag, msg, e)
    }

    /**
     * All of these methods delegate to the same slave, so changing the constructor's default
     * logger changes the output of every level at once.
     */
    override fun logHeader(msg: String?, e: Throwable?) {
        slave.logHeader(msg, e)
    }

}
