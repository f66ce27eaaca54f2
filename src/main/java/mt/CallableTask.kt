/*
 * Wraps either a lambda or a Callable and runs whichever one a constructor set, returning its
 * result.
 */
package mt

import java.util.concurrent.Callable
import nt.Logger

class CallableTask<T> {
    private val job: (() -> T)?
    private val task: Callable<T>?

    constructor(job: () -> T) {
        this.job = job
        this.task = null
    }

    constructor(job: Callable<T>) {
        this.job = null
        this.task = job
    }

    /**
     * Logs an error and returns null, instead of throwing, when neither or both sources are set.
     */
    fun execute(): T? {
        return if (task == null && job != null) {
            job.invoke()
        } else if (task != null && job == null) {
            task!!.call()
        } else {
            Logger.error("you must set job or task on Call.")
            null
        }
    }
}
