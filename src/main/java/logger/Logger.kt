package logger

/**
 * A log sink with a level (android.util.Log's numbers: 2 verbose .. 6 error); each call names a
 * tag, a message and any throwables.
 */
abstract class Logger(val level: Int) {

    abstract fun verbose(tag: String, msg: String, vararg throwables: Throwable)

    abstract fun debug(tag: String, msg: String, vararg throwables: Throwable)

    abstract fun info(tag: String, msg: String, vararg throwables: Throwable)

    abstract fun warn(tag: String, msg: String, vararg throwables: Throwable)

    abstract fun error(tag: String, msg: String, vararg throwables: Throwable)
}
