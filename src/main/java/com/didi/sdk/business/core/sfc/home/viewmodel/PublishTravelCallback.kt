/*
 * Handles the publish-travel reply by passing a success flag and the server message to the
 * caller's lambda, showing a failure toast when needed, and handing the errno to the view model's
 * handlePublishErrno on both paths. On the reply path the lambda runs before any toast, while on
 * the error path the toast comes first.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.ToastHelper2
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ktx.getString

class PublishTravelCallback(val onResult: (isSucc: Boolean, data: String) -> Unit,
                            val viewModel: SFCHomeViewModel)
    : NetRequestCallback<SFCPublishTravelResponse> {

    override fun onReceiveResponse(id: String?, response: SFCPublishTravelResponse?) {
        val success = response != null && response.errno == 0
        onResult.invoke(success, response?.data?.message ?: "")
        // A failure is toasted only when the online-state service's isAvailable check on the
        // response data returns false.
        if (!success && !OnlineStateBusinessService.getInstance().isAvailable(response?.data)) {
            // Uses the server errmsg, and falls back to the local fail tip when errmsg is empty.
            val tips = if (!TextUtil.isEmpty(response?.errmsg)) response?.errmsg else getString(R.string.hh_sfc_home_publish_travel_fail_tip)
            ToastHelper2.getInstance().showToast(tips)
        }
        viewModel.handlePublishErrno(response?.errno)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        ToastHelper2.getInstance().showToast(response?.errmsg)
        onResult.invoke(false, "")
        viewModel.handlePublishErrno(response?.errno)
    }

}
