package com.didi.sdk.tools.utils

import android.content.Context
import o70.ActivityLifecycleManager

/**
 * The app's state, from ActivityLifecycleManager.
 */
object AppStateUtils {
    object Visibility {
        /**
         * True while an activity of the app is started.
         */
        @JvmStatic
        fun isAppVisible(context: Context?): Boolean = ActivityLifecycleManager.getInstance().isStarted
    }
}
