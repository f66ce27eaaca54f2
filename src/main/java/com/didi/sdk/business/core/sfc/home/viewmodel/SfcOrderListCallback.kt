/*
 * Passes one order-list page result back to SFCMatchOrderListViewModel. It uses the same success
 * and error split as BusinessOrderListCallback, keyed by the pageIndex supplied when the request
 * was made.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class SfcOrderListCallback(private val model: SFCMatchOrderListViewModel, private val pageIndex: Int) :
    NetRequestCallback<SFCOrderResponse> {
    override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
        // Success needs both a body and errno 0. Anything else goes to onOrderListError.
        if (response != null && response.errno == 0) {
            SFCMatchOrderListViewModel.onOrderListSuccess(model, pageIndex, response)
            return
        }
        SFCMatchOrderListViewModel.onOrderListError(model, pageIndex, response)
    }

    /**
     * The view model receives the base response here, so any error handling must cope with a null
     * body.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        SFCMatchOrderListViewModel.onOrderListError(model, pageIndex, response)
    }

}
