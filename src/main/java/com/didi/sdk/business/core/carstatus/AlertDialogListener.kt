/*
 * Routes the two buttons of a KfDialog and closes the wrapped dialog after either one. Cancel
 * pairs cancelButtonInfo with onNegative, and submit pairs buttonInfo with onPositive. Each path
 * first notifies the optional callback with null arguments, then opens the button's url through
 * SchemeRouter when it is not empty.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.view.dialog.DialogWrapper
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class AlertDialogListener(private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?, private val callback: DialogServiceProvider.DialogCallback<Any>?,
                          private val activity: Activity, private val dialog: DialogWrapper,
                          private val cancelButtonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?) : KfDialog.DialogListener {
    override fun cancel() {
        // Without cancel button info, the callback is not told and no url opens, but the dialog
        // below is still dismissed.
        cancelButtonInfo?.let {
            val eventId = it.clickEvent
            if (null != callback) {
                callback.onNegative(null, null, null)
            }
            if (!TextUtil.isEmpty(it.url)) {
                SchemeRouter.getInstance().open(this.activity, it.url)
            }
        }

        // Dismissal runs on every cancel, whatever the button info holds.
        dialog.dismiss()
    }

    override fun submit() {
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
