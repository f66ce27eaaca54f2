package fj0

internal typealias StealingMode = Int

internal const val BUFFER_CAPACITY_BASE: Int = 7

internal const val BUFFER_CAPACITY: Int = 128

/**
 * Equals BUFFER_CAPACITY - 1, so index and MASK wraps an index into the buffer: 130 and 127 gives
 * 2.
 */
internal const val MASK: Int = 127

internal const val TASK_STOLEN: Long = -1

internal const val NOTHING_TO_STEAL: Long = -2

/**
 * Bitwise union of STEAL_CPU_ONLY and STEAL_BLOCKING_ONLY.
 */
internal const val STEAL_ANY: StealingMode = 3

internal const val STEAL_CPU_ONLY: StealingMode = 2

internal const val STEAL_BLOCKING_ONLY: StealingMode = 1

// Tasks in mode 1 may only be stolen in blocking-only mode, all others in CPU-only mode.
internal val Task.maskForStealingMode: Int
    get() = when {
        taskContext.taskMode() != 1 -> STEAL_CPU_ONLY
        else -> STEAL_BLOCKING_ONLY
    }
