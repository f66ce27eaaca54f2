package com.didi.sdk.foundation.qrscan.camera3

import android.app.Activity
import android.content.Context
import android.os.Bundle

/**
 * What the camera preview needs from its screen: the context, and the torch setting, which is
 * kept across a recreation of the screen.
 */
class MyApplicationInterface(activity: Activity, savedInstanceState: Bundle?) {
    private var activity: Activity? = activity

    var isTorchOn: Boolean = savedInstanceState?.getBoolean(KEY_TORCH, false) ?: false

    /** Throws IllegalStateException after release. */
    val context: Context
        get() = activity ?: throw IllegalStateException("released")

    fun onSaveInstanceState(state: Bundle) {
        state.putBoolean(KEY_TORCH, isTorchOn)
    }

    fun release() {
        activity = null
    }

    companion object {
        private const val KEY_TORCH = "qrscan_torch_on"
    }
}
