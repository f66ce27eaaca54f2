/*
 * Dialog fragment that keeps HHDialogFragment's content but enlarges its image to a 150 dp square
 * and sets its text size to 18; each override returns null unchanged when the base class gives no
 * view.
 */
package ql

import android.widget.ImageView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.dimenToPx
import com.didi.sdk.tools.widgets.KfTextView

class CustomHHDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo = DialogServiceProvider.DialogInfo()) :
    HHDialogFragment(dialogInfo) {

    override fun imageView(): ImageView? {
        val img = super.imageView() ?: return null
        // The edited params are reassigned rather than only mutated, so the view picks up the new
        // size.
        img.layoutParams = img.layoutParams.apply {
            height = dimenToPx(R.dimen._150_dp)
            width = dimenToPx(R.dimen._150_dp)
        }
        return img
    }

    override fun textView(): KfTextView? {
        val tv = super.textView() ?: return null
        tv.textSize = 18f
        return tv
    }
}
