/*
 * Handles the reply to a business-area request for SFCMatchOrderListViewModel. Every outcome first
 * dismisses the shared loading indicator. A reply with errno 0 then feeds the view model's
 * business-area LiveData. Any other reply, or a transport error, shows its errmsg as an error
 * toast.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.api.ToastHelper2
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class BusinessAreaCallback(private val model: SFCMatchOrderListViewModel) :
    NetRequestCallback<SFCBusinessAreaResponse> {
    override fun onReceiveResponse(id: String?, response: SFCBusinessAreaResponse?) {
        LoadingHelper.getInstance().dismiss()
        if (response != null && response.errno == 0) {
            // postValue can be called from any thread, and observers still get the value on the
            // main thread. If info or area is missing, null is posted.
            SFCMatchOrderListViewModel.getBusinessAreaLiveData(model).postValue(response.getInfo()?.getArea())
        } else {
            ToastHelper2.getInstance().showError(response?.errmsg)
        }
    }

    /**
     * A failed request ends the same way as a reply with a nonzero errno, so the loading indicator
     * never stays visible.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingHelper.getInstance().dismiss()
        ToastHelper2.getInstance().showError(response?.errmsg)
    }
}
