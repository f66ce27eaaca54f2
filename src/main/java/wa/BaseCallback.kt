package wa

/**
 * Common base of the callback interfaces.
 */
interface BaseCallback {
    /**
     * The result is typed Any?, so callers must cast it and handle null.
     */
    fun getResult(): Any?
}
