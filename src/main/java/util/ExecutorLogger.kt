package util

/**
 * The executors' log ([nt.Logger]) under the name the callers use.
 */
typealias ExecutorLogger = nt.Logger
