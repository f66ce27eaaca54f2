/*
 * Handles the reply to a destination-county request for SFCMatchOrderListViewModel. Every path
 * dismisses the loading indicator first. A reply with errno 0 then posts its county list to the
 * view model's county LiveData. Failures post nothing and only show the server's errmsg as an
 * error toast.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.api.ToastHelper2
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class DestCountyCallback(private val model: SFCMatchOrderListViewModel) :
    NetRequestCallback<SFCDestCountyResponse> {
    override fun onReceiveResponse(id: String?, response: SFCDestCountyResponse?) {
        LoadingHelper.getInstance().dismiss()
        if (response != null && response.errno == 0) {
            // The nullable chain means a reply without info or county still posts, and observers
            // then receive null.
            SFCMatchOrderListViewModel.getDestCountyLiveData(model).postValue(response.getInfo()?.getCounty())
        } else {
            ToastHelper2.getInstance().showError(response?.errmsg)
        }
    }

    /**
     * Network failures mirror the nonzero-errno branch, so the indicator is cleared either way.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingHelper.getInstance().dismiss()
        ToastHelper2.getInstance().showError(response?.errmsg)
    }
}
