/*
 * A single instance, made when the companion object loads, holds the listeners in a copy-on-write
 * list. Code in the same module can read that list while others add to it.
 */
package wg

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the listeners of state detection, each one once.
 */
class DetectManager private constructor() {
    internal val listeners = CopyOnWriteArrayList<StateDetectHelper.Listener>()

    fun addListener(listener: StateDetectHelper.Listener) {
        listeners.addIfAbsent(listener)
    }

    companion object {
        private val INSTANCE = DetectManager()

        @JvmStatic
        fun instance(): DetectManager = INSTANCE
    }
}
