/*
 * On submit, notifies the callback's onPositive, opens the button url through SchemeRouter when
 * present, and then dismisses the dialog. Cancel is empty and does not dismiss.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.view.dialog.DialogWrapper
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class SystemInterceptDialogListener(private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?, private val callback: DialogServiceProvider.DialogCallback<Any>?,
                                    private val activity: Activity, private val dialog: DialogWrapper) : KfDialog.DialogListener {
    override fun cancel() {
    }

    override fun submit() {
        // A null buttonInfo skips both the callback and the routing, yet the dialog is still
        // dismissed.
        buttonInfo?.let {
            val eventId = it.clickEvent
            if (null != callback) {
                callback.onPositive(null, null, null)
            }
            if (!TextUtil.isEmpty(it.url)) {
                SchemeRouter.getInstance().open(this.activity, it.url)
            }
        }

        dialog.dismiss()
    }
}
