package ih

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.closeIfRebuilt

/**
 * The dispatch pop card: its text and one button that closes it.
 */
class DispatchPopDialog(private val ctx: Context? = null, private val popInfo: DispatchDmcData.PopInfo? = null) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its context and pop info are not saved.
        closeIfRebuilt(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(ctx ?: requireContext())
            .setMessage(popInfo?.text)
            .setPositiveButton(popInfo?.buttonText) { _, _ -> dismiss() }
            .create()
}
