/*
 * Shows a two-item list whose labels come from string resource ids set through the Builder.
 * Tapping item 0 calls onReviseClick; any other item calls onDeleteClick, and each call is passed
 * the dialog. The Builder writes straight into a single dialog instance, so all its setters must
 * run before build() hands that instance out to be shown.
 */
package menudialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.view.closeIfRebuilt

/**
 * 修改/删除菜单：第一项修改，第二项删除
 */
class ReviseMenuDialog : DialogFragment() {
    private var reviseText = 0
    private var deleteText = 0
    /**
     * With no listener set, a tap only dismisses the list.
     */
    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its text ids and listener are not saved.
        closeIfRebuilt(savedInstanceState)
    }

    /**
     * Both text ids are resolved here, so they must be valid string resources by the time the
     * dialog is created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(getString(reviseText), getString(deleteText))) { _, which ->
                if (which == 0) listener?.onReviseClick(this) else listener?.onDeleteClick(this)
            }.create()

    interface Listener {
        fun onReviseClick(dialog: DialogFragment)
        fun onDeleteClick(dialog: DialogFragment)
    }

    class Builder {
        private val dialog = ReviseMenuDialog()

        fun setReviseText(textRes: Int) = apply { dialog.reviseText = textRes }

        fun setDeleteText(textRes: Int) = apply { dialog.deleteText = textRes }

        fun setListener(listener: Listener) = apply { dialog.listener = listener }

        fun build(): ReviseMenuDialog = dialog
    }
}
