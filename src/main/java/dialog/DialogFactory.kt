package dialog

import android.content.Context
import android.view.View

/**
 * Makes the content of a [MessageDialog]: a view holding a TextView with id message_dialog_text.
 */
interface DialogFactory {
    fun createView(context: Context): View
}
