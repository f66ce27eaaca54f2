/*
 * Handles the answer to an end-off intercept dialog. Confirming may request end-off from
 * OnlineStateBusinessService, and both answers clear the showing flag kept by
 * EndOffInterveneDialog.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

internal class EndOffInterceptCallback(private val interceptData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData) :
    DialogServiceProvider.SimpleDialogCallback<Any?>() {
    override fun onPositive(dialogOrderId: String?, response: Any?, key: String?) {
        // Only intercept type 1 calls endOff with freshly created params. Any other type just
        // clears the flag.
        if (interceptData.type == 1) {
            //end_off
            OnlineStateBusinessService.getInstance().endOff(OnlineStateBusinessServiceProvider.EndOffParams.create())
        }
        EndOffInterveneDialog.setShowing(false)
    }

    override fun onNegative(dialogOrderId: String?, response: Any?, key: String?) {
        EndOffInterveneDialog.setShowing(false)
    }
}
