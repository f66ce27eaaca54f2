/*
 * Callback with a single onDone notification that carries no result data.
 */
package dl

interface SecurityCallback {

    fun onDone()
}
