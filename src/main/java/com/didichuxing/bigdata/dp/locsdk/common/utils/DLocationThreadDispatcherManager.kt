/*
 * Keeps one process-wide registry of named thread dispatchers, guarded by a read-write lock.
 * getOrCreate returns the entry for a name, or creates one and registers it when it is absent or
 * of another type. stopAll stops every registered dispatcher and empties the registry.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

object DLocationThreadDispatcherManager {

    /**
     * Insertion order is kept, so stopAll stops dispatchers in the order their names were first
     * registered.
     */
    private val dispatchers = LinkedHashMap<String, IThreadDispatcher>()

    /**
     * Public because the public inline getOrCreate is expanded at call sites and can only reach
     * non-private members.
     */
    val lock = ReentrantReadWriteLock()

    // Returns the dispatcher registered under this name if it has type T, otherwise creates a new one
    inline fun <reified T : IThreadDispatcher> getOrCreate(name: String): T {
        // Holding the write lock across find and create stops two callers from both creating; the
        // holder may still take the read lock and re-enter the write lock.
        lock.writeLock().lock()
        try {
            var queue = find(name) as? T
            if (queue == null) {
                // create always builds a DLocationThreadDispatcher, so this cast throws if T is
                // another type.
                queue = create(name) as T
            }
            return queue
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun find(name: String): IThreadDispatcher? {
        lock.readLock().lock()
        try {
            return dispatchers[name]
        } finally {
            lock.readLock().unlock()
        }
    }

    fun create(name: String): IThreadDispatcher {
        lock.writeLock().lock()
        try {
            val dispatcher = DLocationThreadDispatcher(name)
            dispatchers[name] = dispatcher
            return dispatcher
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun stopAll() {
        lock.writeLock().lock()
        try {
            dispatchers.forEach {
                it.value.stop()
            }
            dispatchers.clear()
        } finally {
            lock.writeLock().unlock()
        }
    }
}
