package videocache

import java.util.Date

/**
 * The video cache's log; "{}" in a message stands for a value.
 */
interface Logger {
    fun debug(msg: String)

    fun error(msg: String)

    fun logDate(msg: String, date: Date, path: String)

    fun add(msg: String, add: String)

    fun logThrowable(msg: String, e: Throwable)

    fun logException(msg: String, e: Exception)

    fun logExceptionError(msg: String, e: Exception)

    fun log(msg: String)

    fun info(msg: String)
}
