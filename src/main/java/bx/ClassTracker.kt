package bx

/**
 * The class names seen loaded in this process, in the order first seen.
 */
object ClassTracker {
    private val tracked = LinkedHashSet<String>()

    @JvmStatic
    @Synchronized
    fun track(classes: List<String>) {
        tracked.addAll(classes)
    }
}
