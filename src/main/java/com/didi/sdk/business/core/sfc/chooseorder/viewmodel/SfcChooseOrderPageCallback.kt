/*
 * Turns the choose-order page network reply into view model state: each path dismisses the loading
 * dialog, posts loading and result, and on failure shows the error message.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.LoadingDialogHelper
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

internal class SfcChooseOrderPageCallback(val viewModel: SFCChooseOrderViewModel):
    NetRequestCallback<SFCChooseOrderResponse> {
    override fun onReceiveResponse(id: String?, response: SFCChooseOrderResponse?) {
        LoadingDialogHelper.getInstance().dismiss()
        viewModel.loading.postValue(false)
        // Only errno 0 with a non-null response counts as success; otherwise result becomes null
        // and errmsg, possibly null, goes to showError.
        if (response != null && response.errno == 0) {
            viewModel.result.postValue(response.getData())
        } else {
            viewModel.result.postValue(null)
            viewModel.showError(response?.errmsg)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingDialogHelper.getInstance().dismiss()
        viewModel.loading.postValue(true)
        viewModel.result.postValue(null)
        viewModel.showError(response?.errmsg)
    }
}
