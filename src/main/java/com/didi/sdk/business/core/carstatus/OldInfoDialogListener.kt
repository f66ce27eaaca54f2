/*
 * Acts only on submit: it opens one of the response's two urls, chosen by showRightUrl, and then
 * dismisses the dialog. Cancel does nothing, so the dialog is not dismissed on that path.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.SchemeRouter
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.DialogWrapper
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class OldInfoDialogListener(private val showRightUrl: Boolean, private val data: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
                            private val context: Context?, private val dialog: DialogWrapper) : KfDialog.DialogListener {

    override fun cancel() {
    }

    override fun submit() {
        val url = if (showRightUrl) {
            data.right_url
        } else {
            data.left_url
        }
        // An empty url or a null context skips routing, but the dismiss below still runs.
        if (!TextUtil.isEmpty(url) && context != null) {
            SchemeRouter.getInstance().open(context, url)
        }
        dialog.dismiss()
    }
}
