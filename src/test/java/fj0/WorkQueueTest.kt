/*
 * Checks that a task's stealing mask follows its context: context 1 gives STEAL_BLOCKING_ONLY, and
 * context 0 gives STEAL_CPU_ONLY.
 */
package fj0

import org.junit.Assert.assertEquals
import org.junit.Test

class WorkQueueTest {

    @Test
    fun blockingTasksAreStolenInBlockingOnlyMode() {
        assertEquals(STEAL_BLOCKING_ONLY, Task(TaskContext(1)).maskForStealingMode)
        assertEquals(STEAL_CPU_ONLY, Task(TaskContext(0)).maskForStealingMode)
    }
}
