/*
 * Turns a check request into a single Boolean for the caller's block. Each outcome dismisses the
 * loading indicator. Errno 0 yields true. Any other reply, or a network error, shows errmsg as a
 * toast and yields false.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.api.ToastHelper2
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class CheckStriveOrderCallback(private val checkResultBlock: (strive: Boolean) -> Unit) :
    NetRequestCallback<BaseNetResponse> {
    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        LoadingHelper.getInstance().dismiss()
        if (response != null && response.errno == 0) {
            checkResultBlock(true)
            // Returning here stops a success from also reaching the toast and the false call
            // below.
            return
        }
        ToastHelper2.getInstance().showError(response?.errmsg)
        checkResultBlock(false)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingHelper.getInstance().dismiss()
        ToastHelper2.getInstance().showError(response?.errmsg)
        // The block is called exactly once per outcome, so a caller waiting on it always gets an
        // answer.
        checkResultBlock(false)
    }
}
