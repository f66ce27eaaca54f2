package com.didi.sdk.business.view

import androidx.fragment.app.FragmentActivity
import o70.ActivityLifecycleManager

/**
 * Base of the app's plain screens.
 */
open class BaseRawActivity : FragmentActivity() {

    /**
     * The screen's log tag: its class name.
     */
    protected val tag: String = javaClass.simpleName

    companion object {
        /**
         * The newest created activity (ActivityLifecycleManager) when it is a FragmentActivity, else null.
         */
        @JvmStatic
        fun getTopActivity(): FragmentActivity? =
            ActivityLifecycleManager.getInstance().topActivity as? FragmentActivity
    }
}
