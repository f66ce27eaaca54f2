/*
 * Wraps either a Unit lambda or a Runnable and runs whichever was set; each constructor fills one
 * and leaves the other null.
 */
package mt

import nt.Logger

class Task {
    private val job: (() -> Unit)?
    private val task: Runnable?

    constructor(job: () -> Unit) {
        this.job = job
        this.task = null
    }

    constructor(job: Runnable) {
        this.job = null
        this.task = job
    }

    fun execute() {
        if (task == null && job != null) {
            job.invoke()
        } else if (task != null && job == null) {
            task!!.run()
        } else {
            Logger.error("you must set job or task.")
        }
    }
}
