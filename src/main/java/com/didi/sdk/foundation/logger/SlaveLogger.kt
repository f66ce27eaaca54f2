package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.ApiLogger

/**
 * The three-argument level methods of the logging library, handed on to [ApiLogger] at the
 * nearest of its levels.
 */
open class SlaveLogger {
    fun trace(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().trace(tag, msg, e)
    fun emergency(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().error(tag, msg, e)
    fun e(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().error(tag, msg, e)
    fun event(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().info(tag, msg, e)
    fun d(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().debug(tag, msg, e)
    fun print(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().info(tag, msg, e)
    fun notice(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().info(tag, msg, e)
    fun w(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().warn(tag, msg, e)
    fun critical(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().error(tag, msg, e)
    fun v(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().trace(tag, msg, e)
    fun audit(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().info(tag, msg, e)
    fun dump(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().debug(tag, msg, e)
    fun report(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().info(tag, msg, e)
    fun i(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().info(tag, msg, e)
    fun fatal(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().error(tag, msg, e)
    fun record(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().info(tag, msg, e)
    fun alert(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().warn(tag, msg, e)
    fun track(tag: String?, msg: String?, e: Throwable?) = ApiLogger.getInstance().info(tag, msg, e)
}
