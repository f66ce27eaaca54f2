package com.didi.sdk.tools.utils

import android.app.Activity

object ActivityStateUtil {
    /**
     * True when the activity is finishing or destroyed.
     */
    @JvmStatic
    fun isFinishingOrDestroyed(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
}
