package com.didi.sdk.business.core.carstatus

/**
 * Whether the end-off intervene dialog is showing.
 */
object EndOffInterveneDialog {
    @Volatile
    private var shown = false

    @JvmStatic
    fun setShowing(showing: Boolean) {
        shown = showing
    }
}
