/*
 * Callback contract that gives the implementer the new integer count whenever it changes.
 */
package mg

interface CountListener {
    fun onCountChanged(count: Int)
}
