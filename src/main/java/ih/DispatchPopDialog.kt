package ih

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData

/**
 * The dispatch pop card: its text and one button that closes it.
 */
class DispatchPopDialog(private val ctx: Context, private val popInfo: DispatchDmcData.PopInfo?) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(ctx)
            .setMessage(popInfo?.text)
            .setPositiveButton(popInfo?.buttonText) { _, _ -> dismiss() }
            .create()
}
