/*
 * Answers the pre-cancel tips request: each path closes the loading dialog first, then updates the
 * view model.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.LoadingDialogHelper
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCPreCancelTravelInfoResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * errno 0 posts the tips into preCancelInfo; anything else shows the error.
 */
internal class PreCancelTravelInfoCallback(val viewModel: SFCChooseOrderViewModel) :
    NetRequestCallback<SFCPreCancelTravelInfoResponse> {
    override fun onReceiveResponse(id: String?, response: SFCPreCancelTravelInfoResponse?) {
        LoadingDialogHelper.getInstance().dismiss()
        // A null response counts as a failure, and showError then gets a null errmsg.
        if (response != null && response.errno == 0) {
            viewModel.preCancelInfo.postValue(response.data)
        } else {
            viewModel.showError(response?.errmsg)
        }
    }

    /**
     * Network errors take the same toast path, with the errmsg of whatever response came, possibly
     * null.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingDialogHelper.getInstance().dismiss()
        viewModel.showError(response?.errmsg)
    }
}
