/*
 * Builds a one-message dialog. create() asks the factory for the content and wraps it. It then
 * sets the message, cancelability and dimming, and returns the dialog unshown for the caller to
 * show.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.didi.sdk.tools.widgets.R

/**
 * A dialog showing one message, its content made by a [DialogFactory].
 */
class MessageDialog private constructor(context: Context, content: View) : Dialog(context) {
    /**
     * This is found in the content before setContentView, so the factory's view must contain
     * message_dialog_text or construction fails.
     */
    private val messageView: TextView = content.findViewById(R.id.message_dialog_text)

    init {
        setContentView(content)
    }

    fun setMessage(msg: String?) {
        messageView.text = msg
    }

    fun isDisplayed(): Boolean = isShowing

    companion object {
        @JvmStatic
        fun create(context: Context, msg: String?, cancelable: Boolean, dimEnable: Boolean, factory: DialogFactory): MessageDialog {
            val dialog = MessageDialog(context, factory.createView(context))
            dialog.setMessage(msg)
            dialog.setCancelable(cancelable)
            // Without dimming, the screen behind the dialog stays undimmed.
            if (!dimEnable) dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            return dialog
        }
    }
}
