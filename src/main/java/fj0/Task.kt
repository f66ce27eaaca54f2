package fj0

/**
 * A task of the work queue; [taskContext] tells its mode.
 */
internal class Task(@JvmField val taskContext: TaskContext)

/**
 * The context a task runs in: taskMode() is its mode (1: blocking).
 */
internal class TaskContext(private val mode: Int) {
    fun taskMode(): Int = mode
}
