package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows dialog fragments; each is shown at once, whatever its priority.
 */
class DialogShowManager private constructor() {

    fun showDialog(fragmentManager: FragmentManager, dialog: DialogFragment, priority: Int) {
        dialog.show(fragmentManager, "dialog_show_$priority")
    }

    companion object {
        private val INSTANCE = DialogShowManager()

        @JvmStatic
        fun getInstance(): DialogShowManager = INSTANCE
    }
}
