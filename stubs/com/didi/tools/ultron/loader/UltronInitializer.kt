// Stand-in for the native-library loader SDK (Ultron): keeps the config and listeners it is given,
// loads no library and reports the init done (initAsync on a thread of its own).
package com.didi.tools.ultron.loader

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

object UltronInitializer {

    data class Config(
        val logger: logger.Logger? = null,
        val trackListener: TrackListener? = null,
        val toggleListener: ToggleListener? = null
    )

    /** The config of the last init, and whether it ran async. */
    @Volatile
    var config: Config? = null
        private set

    @Volatile
    var async: Boolean = false
        private set

    private val listeners = CopyOnWriteArrayList<UltronLoadListener>()

    fun initSync(context: Context, config: Config, callback: (() -> Unit)?) {
        this.config = config
        async = false
        finish(callback)
    }

    fun initAsync(context: Context, config: Config, callback: (() -> Unit)?) {
        this.config = config
        async = true
        Thread({ finish(callback) }, "ultron-init").start()
    }

    fun addListener(listener: UltronLoadListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: UltronLoadListener) {
        listeners.remove(listener)
    }

    private fun finish(callback: (() -> Unit)?) {
        callback?.invoke()
        listeners.forEach { it.onInitFinished() }
    }
}
