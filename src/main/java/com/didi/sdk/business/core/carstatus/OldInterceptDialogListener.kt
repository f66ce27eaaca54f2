/*
 * Maps both dialog buttons onto the response's urls and closes the dialog either way. Cancel opens
 * right_url and submit opens left_url.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.DialogWrapper
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class OldInterceptDialogListener(private val data: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
                                 private val dialog: DialogWrapper,
                                 private val context: Context?) : KfDialog.DialogListener {

    override fun cancel() {
        openUrl(data.right_url)
        dialog.dismiss()
    }

    override fun submit() {
        openUrl(data.left_url)
        dialog.dismiss()
    }

    /**
     * This is the shared guard for both buttons. With no context or an empty url nothing opens, so
     * the caller's dismiss is the only effect.
     */
    private fun openUrl(url: String) {
        if (context != null && !TextUtil.isEmpty(url)) {
            SchemeRouter.getInstance().open(context, url)
        }
    }
}
