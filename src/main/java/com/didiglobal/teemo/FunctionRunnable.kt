/*
 * Adapts a Kotlin lambda to Runnable and discards whatever it returns.
 */
package com.didiglobal.teemo

internal class FunctionRunnable(private val block: () -> Any?) : Runnable {

    override fun run() {
        block()
    }
}
