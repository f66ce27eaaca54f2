package com.didi.sdk.business.view.dialog

import androidx.fragment.app.DialogFragment

/**
 * A shown dialog, handed to its button listeners so they can close it.
 */
class DialogWrapper(private val dialog: DialogFragment) {
    fun dismiss() = dialog.dismissAllowingStateLoss()
}
