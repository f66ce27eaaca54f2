/*
 * Shows an AlertDialog with a title, a message and negative and positive buttons. A Builder sets
 * their texts and listeners on a ConfirmDialog it creates up front. The fields live only in memory
 * and onCreateDialog reads them when the dialog is shown, so they must be set before showing. When
 * the fragment is rebuilt from saved state, the fields are empty, and closeIfRebuilt is called
 * with that state.
 */
package com.didi.sdk.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.view.closeIfRebuilt

/**
 * 标题、内容和两个按钮的确认框
 */
class ConfirmDialog : DialogFragment() {
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var negativeText: CharSequence? = null
    private var negativeListener: DialogInterface.OnClickListener? = null
    private var positiveText: CharSequence? = null
    private var positiveListener: DialogInterface.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its texts and listeners are not saved.
        closeIfRebuilt(savedInstanceState)
    }

    /**
     * Unset fields are null, and AlertDialog.Builder then leaves out that title, message or
     * button.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setNegativeButton(negativeText, negativeListener)
            .setPositiveButton(positiveText, positiveListener)
            .create()

    /**
     * Each setter writes straight into the one dialog instance and returns the builder. build
     * hands back that same instance, so building twice yields the same dialog.
     */
    class Builder(private val context: Context) {
        private val dialog = ConfirmDialog()

        fun setTitle(title: CharSequence) = apply { dialog.title = title }

        fun setMessage(message: CharSequence) = apply { dialog.message = message }

        fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener) = apply {
            dialog.negativeText = text
            dialog.negativeListener = listener
        }

        fun setPositiveButton(textRes: Int, listener: DialogInterface.OnClickListener) = apply {
            // The positive text is a resource resolved with the builder's context when it is set,
            // while the negative text is used as given.
            dialog.positiveText = context.getString(textRes)
            dialog.positiveListener = listener
        }

        fun setCancelable(cancelable: Boolean) = apply { dialog.isCancelable = cancelable }

        fun build(): ConfirmDialog = dialog
    }
}
