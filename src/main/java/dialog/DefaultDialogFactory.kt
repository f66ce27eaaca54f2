/*
 * The default DialogFactory inflates the message_dialog layout afresh on each call, with no
 * parent.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.didi.sdk.tools.widgets.R

class DefaultDialogFactory : DialogFactory {
    override fun createView(context: Context): View =
        LayoutInflater.from(context).inflate(R.layout.message_dialog, null)
}
