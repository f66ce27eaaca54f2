package com.didi.sdk.tools.utils

import android.app.Activity

object hundredonejnyiszzn_2 {
    /**
     * True when the activity is finishing or destroyed.
     */
    @JvmStatic
    fun hundredonednjeh(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
}
