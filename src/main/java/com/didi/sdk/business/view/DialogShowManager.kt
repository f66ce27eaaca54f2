package com.didi.sdk.business.view

import android.os.Bundle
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

/**
 * For a dialog whose info or listeners are not saved, called from its onCreate: when an activity
 * recreation rebuilds it (a saved state is given), it builds no dialog and closes at once.
 */
fun DialogFragment.closeIfRebuilt(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
        showsDialog = false
        dismissAllowingStateLoss()
    }
}
