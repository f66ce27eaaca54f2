package androidx.activity.result

/**
 * A callback that receives an activity result.
 *
 * @param O type of the activity result object.
 */
fun interface ActivityResultCallback<O> {
    /**
     * Called when the activity result is available.
     *
     * @param result The result.
     */
    fun onActivityResult(result: O)
}
