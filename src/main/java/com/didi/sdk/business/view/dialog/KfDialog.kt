package com.didi.sdk.business.view.dialog

/**
 * The two-button dialog's types.
 */
object KfDialog {
    /**
     * Hears the dialog's cancel and submit buttons.
     */
    interface DialogListener {
        fun cancel()

        fun submit()
    }
}
