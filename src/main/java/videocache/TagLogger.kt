/*
 * Implements Logger by forwarding each call to Log under a tag made from a fixed prefix plus the
 * given tag. The message is either passed through or has its "{}" placeholders filled in before it
 * is sent.
 */
package videocache

import logging.Log
import java.util.Date

class TagLogger(tag: String) : Logger {
    companion object {
        @JvmStatic
        fun newLogger(tag: String) = TagLogger(tag)
    }

    /**
     * The tag is built once at construction, and it is a var, so callers can replace it later.
     */
    var logTag = "视频缓存-$tag"

    override fun debug(msg: String) {
        Log.debug(logTag, msg)
    }

    override fun error(msg: String) {
        Log.error(logTag, msg)
    }

    override fun logDate(msg: String, date: Date, path: String) {
        // The first "{}" takes the date, the next one the path
        Log.log(logTag, msg.replaceFirst("{}", date.toString()).replace("{}", path))
    }

    override fun add(msg: String, add: String) {
        // Every "{}" in msg is replaced with add, not just the first.
        Log.log(logTag, msg.replace("{}", add))
    }

    override fun logThrowable(msg: String, e: Throwable) {
        Log.error(logTag, "$msg Throwable:$e")
    }

    override fun logException(msg: String, e: Exception) {
        // Logs at normal level, while logExceptionError sends the same text at error level.
        Log.log(logTag, "$msg Exception:$e")
    }

    override fun logExceptionError(msg: String, e: Exception) {
        Log.error(logTag, "$msg Exception:$e")
    }

    override fun log(msg: String) {
        Log.log(logTag, msg)
    }

    override fun info(msg: String) {
        Log.info(logTag, msg)
    }
}
