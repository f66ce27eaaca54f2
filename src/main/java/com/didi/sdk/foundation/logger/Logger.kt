package com.didi.sdk.foundation.logger

/**
 * The full logger of the logging library: each level with a message, with a tag, or with a
 * throwable (see [LoggerImpl]).
 */
interface Logger {
    fun trace(msg: String?)
    fun trace(tag: String?, msg: String?)
    fun trace(msg: String?, e: Throwable?)

    fun emergency(msg: String?)
    fun emergency(tag: String?, msg: String?)
    fun emergency(msg: String?, e: Throwable?)

    fun e(msg: String?)
    fun e(tag: String?, msg: String?)
    fun e(msg: String?, e: Throwable?)

    fun event(msg: String?)
    fun event(tag: String?, msg: String?)
    fun event(msg: String?, e: Throwable?)

    fun d(msg: String?)
    fun d(tag: String?, msg: String?)
    fun d(msg: String?, e: Throwable?)

    fun print(msg: String?)
    fun print(tag: String?, msg: String?)
    fun print(msg: String?, e: Throwable?)

    fun notice(msg: String?)
    fun notice(tag: String?, msg: String?)
    fun notice(msg: String?, e: Throwable?)

    fun w(msg: String?)
    fun w(tag: String?, msg: String?)
    fun w(msg: String?, e: Throwable?)

    fun critical(msg: String?)
    fun critical(tag: String?, msg: String?)
    fun critical(msg: String?, e: Throwable?)

    fun v(msg: String?)
    fun v(tag: String?, msg: String?)
    fun v(msg: String?, e: Throwable?)

    fun audit(msg: String?)
    fun audit(tag: String?, msg: String?)
    fun audit(msg: String?, e: Throwable?)

    fun dump(msg: String?)
    fun dump(tag: String?, msg: String?)
    fun dump(msg: String?, e: Throwable?)

    fun report(msg: String?)
    fun report(tag: String?, msg: String?)
    fun report(msg: String?, e: Throwable?)

    fun i(msg: String?)
    fun i(tag: String?, msg: String?)
    fun i(msg: String?, e: Throwable?)

    fun fatal(msg: String?)
    fun fatal(tag: String?, msg: String?)
    fun fatal(msg: String?, e: Throwable?)

    fun record(msg: String?)
    fun record(tag: String?, msg: String?)
    fun record(msg: String?, e: Throwable?)

    fun alert(msg: String?)
    fun alert(tag: String?, msg: String?)
    fun alert(msg: String?, e: Throwable?)

    fun track(msg: String?)
    fun track(tag: String?, msg: String?)
    fun track(msg: String?, e: Throwable?)
}
