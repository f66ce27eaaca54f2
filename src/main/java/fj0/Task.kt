package fj0

/**
 * A task of the work queue; [b] tells its mode.
 */
internal class hundredonevmjgripbc_2(@JvmField val b: TaskContext)

/**
 * The context a task runs in: hundredoneomqshr() is its mode (1: blocking).
 */
internal class TaskContext(private val mode: Int) {
    fun hundredoneomqshr(): Int = mode
}
