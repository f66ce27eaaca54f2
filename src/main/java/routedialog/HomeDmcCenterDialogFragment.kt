/*
 * Shows an alert dialog built from strings that newInstance puts into the fragment's arguments, so
 * they survive the fragment being recreated. Only show(manager) sets isShowing, and onDismiss
 * clears it before notifying the listener.
 */
package routedialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel

/**
 * The travel route dialog: the model's title and content, and its button, which closes it.
 */
class HomeDmcCenterDialogFragment : DialogFragment() {

    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * Held only in memory, so it is gone if the system recreates the fragment.
     */
    private var onDismissListener: OnDismissListener? = null

    /** True from show until the dialog is dismissed. */
    var isShowing = false
        private set

    fun setOnDismissListener(listener: OnDismissListener?) {
        onDismissListener = listener
    }

    fun show(manager: FragmentManager) {
        isShowing = true
        // Commits a transaction under TAG; the dialog appears later, so isShowing is already true
        // before it exists.
        show(manager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when arguments are absent, so instances must come from newInstance.
        val args = requireArguments()
        // A null click listener still lets the button close the dialog, which leads to onDismiss.
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setMessage(args.getString(KEY_CONTENT))
            .setPositiveButton(args.getString(KEY_BUTTON_TEXT), null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared before the listener runs, so the listener sees the dialog as not showing.
        isShowing = false
        onDismissListener?.onDismiss()
    }

    companion object Factory {
        const val TAG = "HomeDmcCenterDialogFragment"
        const val KEY_TRAVEL_ID = "travel_id"
        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"
        private const val KEY_BUTTON_TEXT = "button_text"

        @JvmStatic
        fun newInstance(travelId: String, model: SFCRouteDialogModel) = HomeDmcCenterDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TRAVEL_ID, travelId)
                putString(KEY_TITLE, model.title)
                putString(KEY_CONTENT, model.content)
                putString(KEY_BUTTON_TEXT, model.buttonText)
            }
        }
    }
}
