package wg

import android.app.Activity

/**
 * State detection callbacks.
 */
object StateDetectHelper {
    /** Told how a state detection ended. */
    interface Listener {
        fun onSuccess(activity: Activity?)

        fun onFailure(activity: Activity?)
    }
}
