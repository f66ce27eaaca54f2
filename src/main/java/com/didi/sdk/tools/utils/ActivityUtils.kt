package com.didi.sdk.tools.utils

import android.app.Activity

object ActivityUtils {
    /**
     * True for null or an activity that is finishing or destroyed.
     */
    @JvmStatic
    fun isActivityUnavailable(activity: Activity?): Boolean =
        activity == null || ActivityStateUtil.isFinishingOrDestroyed(activity)

    @JvmStatic
    fun isInvalid(activity: Activity?): Boolean = isActivityUnavailable(activity)
}

object ActivityUtil {
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean = ActivityUtils.isActivityUnavailable(activity)
}
